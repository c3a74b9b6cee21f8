/*
 * Validates a login-password change on the client and submits it to the server through the shared
 * service factory. The presenter compares the new password with its confirmation. It sends all
 * three values in a form map only when they match, and reports success to the view through
 * setPasswordSuccess.
 */
package com.dw.cqbbj.presenter;

import android.text.TextUtils;

import com.dw.cqbbj.api.FactoryInters;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public interface LoginPasswordCollection{

    interface View extends BaseView{
        void setPasswordSuccess();
    }

    class Presenter extends BasePresenter<View> {

        public void setLoginPassword(String old_password, String password, String rePassword){
            // TextUtils.equals treats two nulls as equal, so two null fields pass this check. Any
            // difference, including letter case, shows a warning and sends no request.
            if(!TextUtils.equals(password, rePassword))
                mView.showWarningMessage("两次输入的支付密码不一致");
            else{
                Map<String, Object> map = new HashMap<>();
                map.put("old_password", old_password);
                map.put("passwrod", password);
                map.put("re_passwrod", rePassword);
                ServiceFactory.createService(FactoryInters.class).setLoginPassword(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object data) {
                                mView.setPasswordSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }
}
