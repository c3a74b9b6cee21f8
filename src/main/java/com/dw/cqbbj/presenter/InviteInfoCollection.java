/*
 * Fetches invite information and share data for one view. getInviteInfo subscribes with an
 * RxSubscriber bound to mView, like the other presenters. shareShake subscribes with a
 * CommonSubscriber built without a view reference. Both forward their bean to a matching View
 * setter from onNext and pass failures to their base onError.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.InviteInfoBean;
import com.dw.cqbbj.bean.YaoShareBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

public interface InviteInfoCollection {


    interface View extends BaseView {
        void setInviteInfo(InviteInfoBean inviteInfoBean);

        void setShareShakeInfo(YaoShareBean yaoShareBean);
    }

    class Presenter extends BasePresenter<InviteInfoCollection.View> {

        public void getInviteInfo() {

            ServiceFactory.createService(FactoryInters.class)
                    .getInviteInfo()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<InviteInfoBean>(mView) {
                        @Override
                        public void onNext(InviteInfoBean data) {
                            mView.setInviteInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        /**
         * CommonSubscriber is constructed without mView, so the view is involved in this call only
         * through the setShareShakeInfo call in onNext.
         */
        public void shareShake() {
            ServiceFactory.createService(FactoryInters.class)
                    .shareShake()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new CommonSubscriber<YaoShareBean>(){
                        @Override
                        public void onNext(YaoShareBean data) {
                            mView.setShareShakeInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }
    }
}
