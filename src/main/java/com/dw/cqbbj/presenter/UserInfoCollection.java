/*
 * Edits the user profile: it loads area choices by parent id, saves basic fields and a signature
 * through the FactoryInters service, and uploads a portrait image. The portrait upload does not go
 * through ServiceFactory and DefaultTransformer. It uses OKHttpRequest with an Activity and a
 * listener, and it sends the session id taken from LoginManager explicitly. Success on every path
 * is reported to the view through a callback that carries no data.
 */
package com.dw.cqbbj.presenter;

import android.app.Activity;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.api.OKHttpRequest;
import com.dw.cqbbj.bean.AreaBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface UserInfoCollection {
    class Presenter extends BasePresenter<View> {
        /**
         * Sends the parent id to getListByPid and returns that level's areas. Calling it again
         * with a chosen area's id walks one level deeper.
         */
        public void getAreaList(String pid) {
            ServiceFactory.createService(FactoryInters.class).getListByPid(pid)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<AreaBean>>(mView) {
                        @Override
                        public void onNext(List<AreaBean> data) {
                            mView.setAreaList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * gender and is_select are put into the map as ints, and the remaining fields as Strings;
         * nothing is checked before sending.
         */
        public void editUserInfo(String name, int gender, String birthday, String province_id, String city_id, String county_id, int is_select) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name);
            map.put("gender", gender);
            map.put("birthday", birthday);
            map.put("province_id", province_id);
            map.put("city_id", city_id);
            map.put("county_id", county_id);
            map.put("is_select", is_select);
            ServiceFactory.createService(FactoryInters.class).editUserInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.editUserInfoSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * The multipart upload is built by hand: the map holds the current session id and the File
         * object under the key "portrait", and OKHttpRequest posts it to a fixed upload address.
         */
        public void editPortrait(Activity activity, File file) {
            Map<String, Object> map = new HashMap<>();
            // The session id is read from LoginManager's current login at call time, so it
            // reflects whichever user is logged in when the upload starts.
            map.put("sessionid", LoginManager.getInstance().getLogin().getSessionid());
            map.put("portrait", file);
            new OKHttpRequest(activity, mView).initiate("https://api.portal.example/member/app/user/uploadPortrait", map)
                    .setOnResponseListener(new OKHttpRequest.OnResponseListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            // The returned JSONObject is not read; the view learns only that the
                            // upload succeeded.
                            mView.uploadPortraitSuccess();
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
        }

        /**
         * The signature is passed as a single argument, not through a map. Success reuses
         * editUserInfoSuccess, so the view cannot tell a signature save from a profile save.
         */
        public void editSignature(String signature) {
            ServiceFactory.createService(FactoryInters.class).editSignature(signature)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.editUserInfoSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Profile screen callbacks; both editUserInfo and editSignature end in editUserInfoSuccess.
     */
    interface View extends BaseView {
        void setAreaList(List<AreaBean> data);

        void editUserInfoSuccess();

        void uploadPortraitSuccess();
    }
}
