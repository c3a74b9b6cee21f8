/*
 * Holds the contract between a wallet screen and its presenter. The presenter sends three
 * independent requests through ServiceFactory, and each is passed through DefaultTransformer. Each
 * one is delivered to an RxSubscriber built on the view, and on success the decoded bean goes to
 * the matching View callback. Failures go only to RxSubscriber's default onError, so the view gets
 * no callback for them. The calls share no state and need no order, but every success path calls
 * methods on mView.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.bean.WalletBean;
import com.dw.cqbbj.bean.WalletRecordBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface WalletCollection {

    interface View extends BaseView {

        void setUserInfo(String type, UserInfoBean userInfoBean);


        void setWalletRecord(WalletBean.OwnBean own, List<WalletRecordBean> walletRecordList);

        void setIntegralLog(EnergyIntegralBean energyIntegralBean);
    }

    class Presenter extends BasePresenter<WalletCollection.View> {
        /**
         * The first argument to getIntegralLog is fixed at 2 and only the page varies. The bean is
         * passed to setIntegralLog unchanged.
         */
        public void getIntegralLog(int page) {
            ServiceFactory.createService(FactoryInters.class)
                    .getIntegralLog(2,page)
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
         * The request goes out with an empty parameter map, and type is never sent. The subscriber
         * captures type and hands it back through setUserInfo, so the view can tell which of its
         * calls the result answers.
         */
        public void getUserInfo(String type) {
            Map<String ,Object> map=new HashMap<>();
            ServiceFactory.createService(FactoryInters.class)
                    .getUserInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserInfoBean>(mView) {
                        @Override
                        public void onNext(UserInfoBean data) {
                            mView.setUserInfo(type, data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Splits the WalletBean into its own part and its record list for setWalletRecord. data is
         * read directly, so a null bean reaching onNext would throw before the view is called.
         */
        public void getTransactionLog(int page) {
            ServiceFactory.createService(FactoryInters.class)
                    .getTransactionLog(page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<WalletBean>(mView) {
                        @Override
                        public void onNext(WalletBean data) {
                            mView.setWalletRecord(data.getOwn(), data.getList());
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

    }
}
