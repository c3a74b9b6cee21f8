/*
 * Builds form maps for creating or editing a demand and for uploading images, and posts them with
 * OKHttpRequest. A wallet payment call goes through the Rx service factory instead. commit and
 * update send the same fields, but update also sends demand_id and sends the video as a plain
 * string when it is not a non-empty local file. Both report success through addNeeds with the
 * pay_type they were given. Their failure callbacks do nothing here.
 */
package com.dw.cqbbj.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.api.OKHttpRequest;
import com.dw.cqbbj.bean.PayData;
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

public interface AddNeedsCollection {

    /**
     * addNeeds takes the create and the update results, addImgs the image upload result, and
     * amountPay is called after a successful payment. This presenter never calls update.
     */
    interface AddNeedsView extends BaseView{
        void addNeeds(JSONObject object, int payType);
        void update();
        void addImgs(JSONObject object);
        void amountPay();
    }

    class AddNeedsPresenter extends BasePresenter<AddNeedsView>{

        /**
         * Posts a new demand. Every field goes into the map even when it is null, except
         * house_number, video and video_cover, which are added only when present.
         */
        public void commit(Activity mContext,List<Object> imgs, String title, String description,
                           String complete_longitude, String complete_latitude, String complete_address,
                           String category_id, String start_time, String end_time, int gender, int pay_type,
                           String pay_amount, String pay_remarks, String publisher_name, String publisher_mobile,
                           String ta_member,String release_place,String category_id1,String category_id2,
                           String house_number,String video,String video_cover) {
            Map<String, Object> map = new HashMap<>();
            map.put("sessionid", LoginManager.getInstance().getLogin().getSessionid());
            map.put("title",title);
            map.put("description", description);
            map.put("complete_longitude", complete_longitude);
            map.put("complete_latitude", complete_latitude);
            map.put("complete_address", complete_address);
            // The server field category_id3 is filled from category_id, while category_id1 and
            // category_id2 keep their own names.
            map.put("category_id3", category_id);
            map.put("category_id1", category_id1);
            map.put("category_id2", category_id2);
            map.put("start_time", start_time);
            map.put("end_time", end_time);
            map.put("gender", gender);
            map.put("pay_type",pay_type);
            map.put("pay_amount",pay_amount);
            map.put("pay_remarks",pay_remarks);
            map.put("publisher_name",publisher_name);
            map.put("publisher_mobile",publisher_mobile);
            map.put("ta_member",ta_member);
            map.put("release_place",release_place);
            if (!TextUtils.isEmpty(house_number)){
                map.put("house_number",house_number);
            }
            // The video is attached only if its path names an existing file. In that case
            // video_cover is also sent as a File, without checking that the cover file exists.
            if (!TextUtils.isEmpty(video)){
                File videoFile = new File(video);
                if (videoFile.exists()){
                    map.put("video", videoFile);
                    map.put("video_cover", new File(video_cover));
                }
            }
            // Images are keyed from 1, so a list of three gives image1, image2 and image3.
            // Elements are put as they are, so they may be Files or other values.
            if (imgs!=null){
                for (int i=0;i<imgs.size();i++){
                    map.put("image"+(i+1), imgs.get(i));
                }
            }

            new OKHttpRequest(mContext,mView)
                    .initiate("http://api.app-service.example/member/app/demand/create", map)
                    .setOnResponseListener(new OKHttpRequest.OnResponseListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            // pay_type is the method argument, passed back to the view unchanged
                            // together with the response.
                            mView.addNeeds(jsonObject, pay_type);
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
        }

        /**
         * Sends the same map as commit plus demand_id, posted to the update endpoint. The result
         * also goes to addNeeds, not to the view's update callback.
         */
        public void update(Activity mContext,List<Object> imgs,String title, String description,
                           String complete_longitude, String complete_latitude, String complete_address,
                           String category_id, String start_time, String end_time, int gender, int pay_type,
                           String pay_amount, String pay_remarks,String demand_id,String publisher_name, String publisher_mobile,
                           String ta_member,String release_place,String category_id1,String category_id2, String house_number,
                           String video,String video_cover){
            Map<String, Object> map = new HashMap<>();
            map.put("sessionid", LoginManager.getInstance().getLogin().getSessionid());
            map.put("title",title);
            map.put("description", description);
            map.put("complete_longitude", complete_longitude);
            map.put("complete_latitude", complete_latitude);
            map.put("complete_address", complete_address);
            map.put("category_id3", category_id);

            map.put("category_id1", category_id1);
            map.put("category_id2", category_id2);
            map.put("start_time", start_time);
            map.put("end_time", end_time);
            map.put("gender", gender);
            map.put("publisher_name",publisher_name);
            map.put("publisher_mobile",publisher_mobile);
            map.put("ta_member",ta_member);
            map.put("release_place",release_place);
            map.put("demand_id",demand_id);

            map.put("pay_type",pay_type);
            map.put("pay_amount",pay_amount);
            map.put("pay_remarks",pay_remarks);
            if (!TextUtils.isEmpty(house_number)){
                map.put("house_number",house_number);
            }

            // A local, non-empty video is uploaded as a file; otherwise the value is sent as-is
            if (!TextUtils.isEmpty(video)){
                File videoFile = new File(video);
                if (videoFile.exists() && videoFile.length()>0){
                    map.put("video", videoFile);
                    map.put("video_cover", new File(video_cover));
                }else {
                    // In this fallback both video and video_cover are sent as the given strings,
                    // not wrapped in File.
                    map.put("video", video);
                    map.put("video_cover", video_cover);
                }
            }

            if (imgs!=null){
                for (int i=0;i<imgs.size();i++){
                    map.put("image"+(i+1), imgs.get(i));
                }
            }

            new OKHttpRequest(mContext,mView)
                    .initiate("http://api.app-service.example/member/app/demand/update",map)
                    .setOnResponseListener(new OKHttpRequest.OnResponseListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            mView.addNeeds(jsonObject, pay_type);
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
        }

        /**
         * Uploads each file as image1 to imageN together with the session id. imgs must not be
         * null, because unlike in commit its size is read without a check.
         */
        public void saveImgs(Activity mContext,List<File> imgs){
            Map<String, Object> map = new HashMap<>();
            map.put("sessionid", LoginManager.getInstance().getLogin().getSessionid());
            for (int i=0;i<imgs.size();i++){
                map.put("image"+(i+1), imgs.get(i));
            }

            new OKHttpRequest(mContext,mView)
                    .initiate("http://api.app-service.example/member/app/user/uploadPortrait", map)
                    .setOnResponseListener(new OKHttpRequest.OnResponseListener() {
                        @Override
                        public void onSuccess(JSONObject jsonObject) {
                            mView.addImgs(jsonObject);
                        }

                        @Override
                        public void onFailure(Exception e) {

                        }
                    });
        }

        /**
         * Pays with the code and amount from payData plus the entered password, through the Rx
         * service rather than OKHttpRequest. On success the view's amountPay is called with no
         * data, and errors go to the base subscriber.
         */
        public void amountPay(PayData payData,String password){
            Map<String, Object> map = new HashMap<>();
            map.put("code", payData.getCode());
            map.put("amount", payData.getPay_amount());
            map.put("password", password);
            ServiceFactory.createService(FactoryInters.class)
                    .amountPay(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.amountPay();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
