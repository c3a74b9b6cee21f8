/*
 * Handles identity verification. submitAuthentication checks the form and uploads the name, the ID
 * number and both ID photos through OKHttpRequest. getAuthentication loads the current
 * verification record, and getAuthenticationDesc loads a description text. Each result goes to its
 * own view callback. The two reads use the Rx service factory with the default transformer, and
 * the submit sends a map with the session id and File values.
 */
package com.dw.cqbbj.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.api.OKHttpRequest;
import com.dw.cqbbj.bean.AuthenticationBean;
import com.google.gson.JsonObject;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public interface AuthenticationCollection {
    interface View extends BaseView {
        void setAuthentication(AuthenticationBean bean);
        void submitSuccess();
        void setAuthDesc(String desc);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * The checks run in the order name, number, front photo, back photo, and only the first
         * missing item gets a warning. For example, with a name but an empty number, only the
         * number warning shows and nothing is sent. An empty string fails a check just as null
         * does.
         */
        public void submitAuthentication(Activity mContext, String identification_name, String identification_code, File identification_positive, File identification_reverse) {
            if (TextUtils.isEmpty(identification_name)) {
                mView.showWarningMessage("请填写真实姓名");
            } else if (TextUtils.isEmpty(identification_code)) {
                mView.showWarningMessage("请填写身份证号码");
            } else if (identification_positive == null) {
                mView.showWarningMessage("请选择带证件照一面的照片");
            } else if (identification_reverse == null) {
                mView.showWarningMessage("请选择带公安机关的一面的照片");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("sessionid", LoginManager.getInstance().getLogin().getSessionid());
                map.put("identification_name", identification_name);
                map.put("identification_code", identification_code);
                map.put("identification_positive", identification_positive);
                map.put("identification_reverse", identification_reverse);
                new OKHttpRequest(mContext, mView)
                        .initiate("https://api.app-service.example/member/app/user/auth", map)
                        .setOnResponseListener(new OKHttpRequest.OnResponseListener() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                // The response body is not read, so any success just calls
                                // submitSuccess.
                                mView.submitSuccess();
                            }

                            @Override
                            public void onFailure(Exception e) {

                            }
                        });
            }
        }
        public void getAuthentication() {
            ServiceFactory.createService(FactoryInters.class)
                    .authenticationInfo()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AuthenticationBean>(mView) {
                        @Override
                        public void onNext(AuthenticationBean data) {
                            mView.setAuthentication(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Code 1004 is shown as status "1" instead of an error
                            if (ex.code == 1004) {
                                // The fresh bean has only its status set, so every other field
                                // keeps its default value.
                                AuthenticationBean bean = new AuthenticationBean();
                                bean.setStatus("1");
                                mView.setAuthentication(bean);
                            } else {
                                super.onError(ex);
                            }
                        }
                    });
        }

        public void getAuthenticationDesc(){
            ServiceFactory.createService(FactoryInters.class)
                    .getAuthDesc()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<JsonObject>(mView) {
                        @Override
                        public void onNext(JsonObject data) {
                            // Needs an auth_desc member in the response. If it is missing, Gson's
                            // get returns null and the getAsString call throws.
                            mView.setAuthDesc(data.get("auth_desc").getAsString());
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

}
