/*
 * Presenter for the warehouse screens, with three independent requests: the details of one
 * exchange, the list of depot products, and a page of one product's records. Each request goes
 * through DefaultTransformer into an RxSubscriber bound to the view. The result is forwarded
 * unchanged to the matching View callback. The requests share no state and need no calling order.
 * On failure only RxSubscriber's default onError runs, and no View method is called.
 */
package com.dw.cqbbj.presenter;

import android.text.TextUtils;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.dw.cqbbj.bean.ProductDebrisRecordBean;
import com.dw.cqbbj.bean.WareHouseBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.List;

public interface WarehouseCollection {

    interface View extends BaseView {

        void setDepotProductsRecord(List<ProductDebrisRecordBean> data);

        void setDepotProducts(List<WareHouseBean> wareHouseBeanList);

        void setExchangeDetails(PartExchangeDetailsBean data);
    }

    class Presenter extends BasePresenter<WarehouseCollection.View> {
        /**
         * id goes to exchangeProductDetail as given. Unlike getDepotProductsRecord, this method
         * has no empty check here.
         */
        public void getExchangeDetails(String id) {
            ServiceFactory.createService(FactoryInters.class)
                    .exchangeProductDetail(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PartExchangeDetailsBean>(mView) {
                        @Override
                        public void onNext(PartExchangeDetailsBean data) {
                            mView.setExchangeDetails(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }


        /**
         * Takes no parameters and forwards the whole product list to setDepotProducts.
         */
        public void getDepotProducts() {
            ServiceFactory.createService(FactoryInters.class)
                    .depotProducts()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<WareHouseBean>>(mView) {
                        @Override
                        public void onNext(List<WareHouseBean> data) {
                            mView.setDepotProducts(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Fetches one page of records for a single product, identified by pid.
         */
        public void getDepotProductsRecord(String pid, int page) {
            // TextUtils.isEmpty is true for both null and "". In either case no request is made,
            // and the view receives neither data nor an error.
            if(!TextUtils.isEmpty(pid)) {
                ServiceFactory.createService(FactoryInters.class)
                        .depotTranslateLog(pid,page)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<List<ProductDebrisRecordBean>>(mView) {
                            @Override
                            public void onNext(List<ProductDebrisRecordBean> data) {
                                mView.setDepotProductsRecord(data);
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
