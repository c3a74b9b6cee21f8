/*
 * Pairs a view contract with a presenter that fetches site data through the service factory. The
 * call runs through the default transformer and hands the resulting bean to setAboutUs, while
 * errors fall through to the base subscriber handling.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.AboutUsBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

public interface AboutUsCollection {

    interface View extends BaseView{
        void setAboutUs(AboutUsBean bean);
    }

    class Presenter extends BasePresenter<View>{

        /**
         * Each call creates a new service and subscription, and nothing here cancels an earlier
         * one.
         */
        public void getSiteData(){
            ServiceFactory.createService(FactoryInters.class)
                    .getSiteData()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AboutUsBean>(mView) {
                        @Override
                        public void onNext(AboutUsBean bean) {
                            mView.setAboutUs(bean);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
