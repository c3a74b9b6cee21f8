/*
 * Sends a withdrawal request with the bank id, amount and pay password, and tells the view only
 * that it succeeded, without passing on any response content.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

public interface WithdrawalCollection {

    interface View extends BaseView {

        void withdrawalSuccess();
    }

    class Presenter extends BasePresenter<WithdrawalCollection.View> {

        /**
         * 通过账户ID，金额，支付密码实现提现
         */
        public void withdrawCash(String bank_id,String amount, String pay_password) {
            ServiceFactory.createService(FactoryInters.class)
                    .withdrawCash(bank_id, amount, pay_password)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.withdrawalSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
