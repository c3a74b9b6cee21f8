/*
 * Backs the screens that show another member: the profile with its follow state, that member's
 * posted needs, the comments about them, and their energy data with payment. The view/presenter
 * pairs are independent of each other. Every presenter method puts its arguments in a form map,
 * sends one FactoryInters request through DefaultTransformer, and forwards the result or a status
 * to its view. None of the presenters keeps state, so the caller supplies the member id on each
 * call.
 */
package com.dw.cqbbj.presenter;

import android.text.TextUtils;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.CommentData;
import com.dw.cqbbj.bean.EnergyData;
import com.dw.cqbbj.bean.EnergyPayData;
import com.dw.cqbbj.bean.HomeDataBean;
import com.dw.cqbbj.bean.OtherInfoBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface OtherInfoCollection {

    interface OtherInfoView extends BaseView{
        void getInfo(OtherInfoBean data);

        void collection(int concern);
    }

    class OtherInfoPresenter extends BasePresenter<OtherInfoView> {

        /**
         * Either identifier may be given, and each is added only when non-empty, so with both
         * empty the request carries an empty map. With both present, the server receives id and
         * im_account together.
         */
        public void getInfo(String memberId, String im_account){
            Map<String, Object> map = new HashMap<>();
            if(!TextUtils.isEmpty(memberId))
                map.put("id", memberId);
            if(!TextUtils.isEmpty(im_account))
                map.put("im_account", im_account);
            ServiceFactory.createService(FactoryInters.class).getOtherInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OtherInfoBean>(mView) {
                        @Override
                        public void onNext(OtherInfoBean data) {
                            mView.getInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * On success reports concern value 2 to the view, and disCollection reports 1. These two
         * constants are the follow states the view receives from this presenter, and neither comes
         * from the server response.
         */
        public void collection(String memberId){
            Map<String, Object> map = new HashMap<>();
            map.put("id", memberId);
            ServiceFactory.createService(FactoryInters.class).concern(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.collection(2);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Mirrors collection but uses the disConcern endpoint, with the same id key.
         */
        public void disCollection(String memberId){
            Map<String, Object> map = new HashMap<>();
            map.put("id", memberId);
            ServiceFactory.createService(FactoryInters.class).disConcern(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.collection(1);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    interface OtherNeedsView extends BaseView{
        void getList(List<HomeDataBean> data);
    }

    class OtherNeedsPresenter extends BasePresenter<OtherNeedsView> {
        /**
         * Reuses the homeData endpoint with member_id added. Latitude and longitude come from the
         * caller as floats and are not read from App.
         */
        public void getData(int type, int page, String member_id, float latitude, float longitude, int status){
            Map<String, Object> map =  new HashMap<>();
            map.put("type", type);
            map.put("page", page);
            map.put("member_id", member_id);
            map.put("latitude", latitude);
            map.put("longitude", longitude);
            // status is optional: zero or a negative value leaves the key out of the request.
            // Example: status 2 is sent, while status 0 and -1 are not.
            if(status > 0)
                map.put("status", status);

            ServiceFactory.createService(FactoryInters.class).homeData(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<HomeDataBean>>(mView) {
                        @Override
                        public void onNext(List<HomeDataBean> data) {
                            mView.getList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * OtherCommentView.getList takes a CommentData, unlike OtherNeedsView.getList, which takes a
     * List of HomeDataBean.
     */
    interface OtherCommentView extends BaseView{
        void getList(CommentData data);
    }
    class OtherCommentPresenter extends BasePresenter<OtherCommentView> {
        /**
         * type, page and memberId are sent unchanged, and the whole CommentData is forwarded as
         * one object to the view's getList.
         */
        public void getList(int type, int page, String memberId){
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("page", page);
            map.put("member_id", memberId);
            ServiceFactory.createService(FactoryInters.class).getCommentList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CommentData>(mView) {
                        @Override
                        public void onNext(CommentData data) {
                            mView.getList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    interface OtherEnergyView extends BaseView{
        void getEnergyInfo(EnergyData data);

        void getPayParams(EnergyPayData data);

        void amountPay();
    }
    /**
     * getEnergyInfo loads the member's energy, getPayParams fetches the pay data, and amountPaya
     * submits the payment. The three calls are independent here, and the presenter does not
     * enforce their order.
     */
    class OtherEnergyPresenter extends BasePresenter<OtherEnergyView> {
        public void getEnergyInfo(String member_id){
            Map<String, Object> map = new HashMap<>();
            map.put("member_id", member_id);
            ServiceFactory.createService(FactoryInters.class).getEnergyInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<EnergyData>(mView) {
                        @Override
                        public void onNext(EnergyData data) {
                            mView.getEnergyInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Sends only member_id and returns EnergyPayData to getPayParams; nothing is cached, so
         * each call makes a new request.
         */
        public void getPayParams(String member_id){
            Map<String, Object> map = new HashMap<>();
            map.put("member_id", member_id);
            ServiceFactory.createService(FactoryInters.class).getEnergyPayData(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<EnergyPayData>(mView) {
                        @Override
                        public void onNext(EnergyPayData data) {
                            mView.getPayParams(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * type is sent under the key pay_type, and code and password go as given. On success the
         * view's amountPay is called with no payload.
         */
        public void amountPaya(int type, String member_id, String code, String password){
            Map<String, Object> map = new HashMap<>();
            map.put("pay_type", type);
            map.put("member_id", member_id);
            map.put("code", code);
            map.put("password", password);
            ServiceFactory.createService(FactoryInters.class).energyAmountPay(map)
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
