/*
 * Defines a view contract and presenter for three remote calls: a paged integral log, a selection
 * setting, and a paged energy ranking filtered by region. Each presenter method creates a
 * FactoryInters service through ServiceFactory and applies DefaultTransformer. It then subscribes
 * with an RxSubscriber bound to mView, whose onNext forwards the result to one matching View
 * callback. Failures go to the subscriber's base onError only, so no View method is called on
 * error.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.dw.cqbbj.bean.EnergyRankBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public interface EnergyIntegralCollection {


    interface View extends BaseView {
        void setIntegralLog(EnergyIntegralBean data);

        void setSearch(int type);

        void setEnergySort(EnergyRankBean data);
    }

    class Presenter extends BasePresenter<EnergyIntegralCollection.View> {

        /**
         * type and page are passed as separate arguments to the service's getIntegralLog, and the
         * decoded EnergyIntegralBean reaches the view unchanged.
         */
        public void getIntegralLog(int type, int page) {

            ServiceFactory.createService(FactoryInters.class)
                    .getIntegralLog(type, page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<EnergyIntegralBean>(mView) {
                        @Override
                        public void onNext(EnergyIntegralBean data) {
                            mView.setIntegralLog(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        /**
         * On success the view gets back the type it asked for, not anything from the response
         * body, which is typed as Object and ignored. type is final so the anonymous subscriber
         * can capture it.
         */
        public void setSearch(final int type) {

            ServiceFactory.createService(FactoryInters.class)
                    .setSelect(type)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.setSearch(type);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        /**
         * The region filters go into a map under the request field names. A null id is stored as a
         * null value, because HashMap accepts null values, and page is boxed as an Integer.
         */
        public void getEnergySort(String province_id, String city_id, String county_id, int page) {

            Map<String, Object> params = new HashMap<>();
            params.put("province_id",province_id);
            params.put("city_id",city_id);
            params.put("county_id",county_id);
            params.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .getEnergySort(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<EnergyRankBean>(mView) {
                        @Override
                        public void onNext(EnergyRankBean data) {
                            mView.setEnergySort(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }
    }


}
