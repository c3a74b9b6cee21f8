/*
 * Runs the two-step flow for setting a payment password. sendCode requests an SMS verification
 * code, and setPayPassword submits that code with the new password after checking the input on the
 * device. Both calls follow the ServiceFactory, DefaultTransformer and RxSubscriber path, with
 * results signalled through parameterless view callbacks.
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

public interface PayPasswordCollection {
    class Presenter extends BasePresenter<View> {
        /**
         * The type value is put into the map as an int and passed through unchanged; this
         * presenter gives it no meaning of its own. The mobile number is not checked here.
         */
        public void sendCode(String mobile, int type) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("mobile", mobile);
            ServiceFactory.createService(FactoryInters.class).sendCode(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            // The response body is ignored; the view is told only that a code was
                            // sent.
                            mView.sendCodeSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The checks run in order: code present, password present, then the two entries match. The
         * first failure shows its warning and stops the call. For example, "1234" against "1243"
         * reaches the mismatch warning.
         */
        public void setPayPassword(String code, String password, String rePassword) {
            if (TextUtils.isEmpty(code)) mView.showWarningMessage("请输入获取到的短信验证码");
            else if (TextUtils.isEmpty(password)) mView.showWarningMessage("请输入支付密码");
            else if (!TextUtils.equals(password, rePassword)) mView.showWarningMessage("两次输入的支付密码不一致");
            else {
                // Only the code and a single copy of the password are sent; rePassword is used for
                // the local comparison and nothing else.
                Map<String, Object> map = new HashMap<>();
                map.put("code", code);
                map.put("password", password);
                ServiceFactory.createService(FactoryInters.class).setPayPassword(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object data) {
                                mView.setPayPasswordSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }

    interface View extends BaseView {
        void sendCodeSuccess();

        void setPayPasswordSuccess();
    }
}
