/*
 * Lists blocked users page by page and removes a user from the block list, both through the Rx
 * service factory with the default transformer. Results go to setList and handleSuccess, and
 * errors fall to the base subscriber.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.BlackListBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.List;

public interface BlackCollection {
    interface View extends BaseView {
        void setList(List<BlackListBean> blacks);

        void handleSuccess();
    }

    class Presenter extends BasePresenter<View> {

        /**
         * page is passed straight to blackList. Each call delivers only that page, so joining
         * pages together is left to the view.
         */
        public void blackList(int page) {
            ServiceFactory.createService(FactoryInters.class)
                    .blackList(page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<BlackListBean>>(mView) {
                        @Override
                        public void onNext(List<BlackListBean> data) {
                            mView.setList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
        /**
         * handleSuccess carries no data, and nothing here reloads the list or removes the entry.
         */
        public void cancelBlack(String id) {

            ServiceFactory.createService(FactoryInters.class)
                    .deleteBlack(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.handleSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
