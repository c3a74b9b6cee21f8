/*
 * Sends free-text feedback through the FactoryInters service and tells the view when it succeeded.
 * The response body is ignored, feedbackSuccess fires only from onNext, and failures go to
 * RxSubscriber's base onError with no view callback.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

public interface FeedbackCollection {


    interface View extends BaseView {
        void feedbackSuccess();
    }

    class Presenter extends BasePresenter<FeedbackCollection.View> {

        /**
         * content is passed straight to the service's feedback call, with no trimming or empty
         * check.
         */
        public void feedback(String content) {

            ServiceFactory.createService(FactoryInters.class)
                    .feedback(content)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.feedbackSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }
    }
}
