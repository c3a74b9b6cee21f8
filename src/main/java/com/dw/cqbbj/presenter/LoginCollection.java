/*
 * Drives the account flows: password login, code login, third-party login that falls back to phone
 * binding, sending verification codes, password reset and mobile binding. Each presenter builds a
 * map of request fields, calls a FactoryInters method through ServiceFactory and
 * DefaultTransformer, and reports success to its own view. LoginView.unBindPhone receives exactly
 * the four identity fields that BindPresenter.bindMobile later sends together with a mobile and a
 * code. sendCode appears in three presenters with identical parameters, one each for LoginView,
 * VerfyMobileView and BindView.
 */
package com.dw.cqbbj.presenter;

import android.text.TextUtils;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.LoginBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public interface LoginCollection {


    interface LoginView extends BaseView {

        void pwdLogin(LoginBean loginBean);

        void codeLogin(LoginBean loginBean);

        void thirdLogin(LoginBean loginBean, int type, String key);

        void sendCode();

        void unBindPhone(int type, String key, String portrait, String name);
    }

    class LoginPresenter extends BasePresenter<LoginView> {

        /**
         * The account argument is sent under the key mobile, together with the password, and the
         * resulting LoginBean goes to the view unchanged.
         */
        public void pwdLogin(String account, String password) {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", account);
            params.put("password", password);
            ServiceFactory.createService(FactoryInters.class)
                    .pwdLogin(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<LoginBean>(mView) {
                        @Override
                        public void onNext(LoginBean data) {
                            mView.pwdLogin(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        public void codeLogin(String mobile, String code, String invateCode) {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("verification_code", code);
            // TextUtils.isEmpty is true for both null and "", so either leaves invitation_code
            // out, while a non-empty code such as "AB12" is sent as given.
            if (!TextUtils.isEmpty(invateCode)) {
                params.put("invitation_code", invateCode);
            }
            ServiceFactory.createService(FactoryInters.class)
                    .codeLogin(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<LoginBean>(mView) {
                        @Override
                        public void onNext(LoginBean data) {
                            mView.codeLogin(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });

        }

        /**
         * Sends type, key, portrait and name through the same pwdLogin service method that
         * password login uses. All four are final so both the success and the error handlers can
         * pass them on.
         */
        public void thirdLogin(final int type, final String key, final String portrait, final String name) {

            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("key", key);
            params.put("portrait", portrait);
            params.put("name", name);
            ServiceFactory.createService(FactoryInters.class)
                    .pwdLogin(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<LoginBean>(mView) {
                        @Override
                        public void onNext(LoginBean data) {
                            mView.thirdLogin(data, type, key);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                            // The base error handling has already run. Error code 122 additionally
                            // asks the view to bind a phone, passing the same four identity
                            // fields, while any other code gets only the base handling.
                            if (ex.code == 122)
                                mView.unBindPhone(type, key, portrait, name);
                        }
                    });
        }

        /**
         * The view callback carries no data, so a caller that needs to know which mobile and type
         * were used must keep them itself.
         */
        public void sendCode(String mobile, int type) {

            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("mobile", mobile);

            ServiceFactory.createService(FactoryInters.class)
                    .sendCode(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.sendCode();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }
    }

    interface VerfyMobileView extends BaseView {

        void sendCode();
    }

    class VerfyMobilePresenter extends BasePresenter<VerfyMobileView> {

        /**
         * Builds the same request as LoginPresenter.sendCode and reports success to a
         * VerfyMobileView.
         */
        public void sendCode(String mobile, int type) {

            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("mobile", mobile);

            ServiceFactory.createService(FactoryInters.class)
                    .sendCode(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.sendCode();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }
    }


    interface SetPwdView extends BaseView {
        void setPwd();
    }

    class SetPwdPresenter extends BasePresenter<SetPwdView> {
        /**
         * Calls the forget endpoint with code, mobile and password. The response is ignored, and
         * success triggers the data-free setPwd callback.
         */
        public void setPwd(String mobile, String code, String password) {

            Map<String, Object> params = new HashMap<>();
            params.put("code", code);
            params.put("mobile", mobile);
            params.put("password", password);

            ServiceFactory.createService(FactoryInters.class)
                    .forget(params)
                    .compose(new DefaultTransformer<Object>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.setPwd();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });

        }
    }

    interface BindView extends BaseView {

        void bindMobile(LoginBean loginBean);

        void sendCode();
    }

    class BindPresenter extends BasePresenter<BindView> {

        /**
         * Identical to the other sendCode methods, with success reported to BindView.
         */
        public void sendCode(String mobile, int type) {

            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("mobile", mobile);

            ServiceFactory.createService(FactoryInters.class)
                    .sendCode(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.sendCode();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        /**
         * Sends the mobile and verification code together with the third-party identity fields
         * through the codeLogin service method, the same one LoginPresenter.codeLogin uses.
         * invitation_code gets the same empty check, so null or "" leaves it out. The resulting
         * LoginBean goes to bindMobile.
         */
        public void bindMobile(String mobile, String code, int type, String key, String portrait, String name, String invitation_code) {


            Map<String, Object> params = new HashMap<>();
            params.put("mobile", mobile);
            params.put("verification_code", code);
            params.put("type", type);
            params.put("key", key);
            params.put("portrait", portrait);
            params.put("name", name);
            if (!TextUtils.isEmpty(invitation_code)) {
                params.put("invitation_code", invitation_code);
            }
            ServiceFactory.createService(FactoryInters.class)
                    .codeLogin(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<LoginBean>(mView) {
                        @Override
                        public void onNext(LoginBean data) {
                            mView.bindMobile(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
