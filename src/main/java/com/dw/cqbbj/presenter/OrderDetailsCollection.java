/*
 * Handles the actions on one order's detail screen: loading its details, paying an amount,
 * cancelling, deleting, completing and extending its end time. Every method sends one request
 * through FactoryInters with DefaultTransformer and reports success through a View callback.
 * Cancel, delete and complete share handleSuccess and are told apart by the action string. No
 * method checks its arguments or keeps state between calls, so the view decides when each action
 * is allowed.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.NeedsDetailBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public interface OrderDetailsCollection {

    interface View extends BaseView{
        void setOrderDetails(NeedsDetailBean data);

        void amountPay();

        void addTime();

        void handleSuccess(String action);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Details come from the needs endpoint and are decoded as NeedsDetailBean; the order id is
         * sent to it under the key id.
         */
        public void getOrderInfo(String id){
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class).getNeedsInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<NeedsDetailBean>(mView) {
                        @Override
                        public void onNext(NeedsDetailBean data) {
                            mView.setOrderDetails(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * code, amount and password are passed through as strings without checks, so an empty
         * password or amount still triggers a request.
         */
        public void amountPay(String code, String amount, String password){
            Map<String, Object> map =  new HashMap<>();
            map.put("code", code);
            map.put("amount", amount);
            map.put("password", password);
            ServiceFactory.createService(FactoryInters.class).amountPay(map)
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

        /**
         * On success the view receives "cancel". deleteOrder and completeOrder send "delete" and
         * "complete", so a handleSuccess implementation branches on these exact strings.
         */
        public void cancelOrder(String id){
            ServiceFactory.createService(FactoryInters.class).cancelOrder(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.handleSuccess("cancel");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void deleteOrder(String id){
            // Deletion goes to the demand endpoint rather than an order endpoint, with the id
            // passed directly instead of in a map.
            ServiceFactory.createService(FactoryInters.class).demandDelete(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.handleSuccess("delete");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Any value the server returns is ignored; only the arrival of onNext triggers
         * handleSuccess("complete").
         */
        public void completeOrder(String id){
            ServiceFactory.createService(FactoryInters.class).completeOrder(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.handleSuccess("complete");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * demand_id and end_time go into a form map. end_time is sent in whatever text format the
         * caller supplies and is not parsed here. On success the view's addTime is called with no
         * result data.
         */
        public void addTime(String demand_id, String end_time){
            Map<String, Object> map = new HashMap<>();
            map.put("demand_id", demand_id);
            map.put("end_time", end_time);
            ServiceFactory.createService(FactoryInters.class).addNeedsTime(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.addTime();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
