/*
 * Loads a paged list of exchange log entries and the details of one entry by id, both through the
 * Rx service factory with the default transformer. The list goes to setList and a single detail
 * goes to setLogDetails. Errors in both calls use the base subscriber handling.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.DepotExchangeDetalBean;
import com.dw.cqbbj.bean.DepotExchangeLogBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.List;

public interface DepotExchangeLogCollection {
    interface View extends BaseView {
        void setList(List<DepotExchangeLogBean> logs);

        void setLogDetails(DepotExchangeDetalBean detail);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Each page is delivered on its own, so whether to replace or append is up to the view.
         */
        public void getLogList(int page) {
            ServiceFactory.createService(FactoryInters.class)
                    .depotExchangeLog(page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<DepotExchangeLogBean>>(mView) {
                        @Override
                        public void onNext(List<DepotExchangeLogBean> data) {
                            mView.setList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Fetches one entry's details by its string id. The id is not checked before the request.
         */
        public void getLogDetails(String id) {
            ServiceFactory.createService(FactoryInters.class)
                    .exchangeLogDetail(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<DepotExchangeDetalBean>(mView) {
                        @Override
                        public void onNext(DepotExchangeDetalBean data) {
                            mView.setLogDetails(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
