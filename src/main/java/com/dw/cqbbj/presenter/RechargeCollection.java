/*
 * Creates a recharge payment order for an amount and hands the returned PayBean to the view, which
 * uses it to start the payment step. The request goes through the same ServiceFactory,
 * DefaultTransformer and RxSubscriber path as the other presenters here.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.PayBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public interface RechargeCollection {
    class Presenter extends BasePresenter<View> {
        public void getRecharge(String amount) {
            Map<String, Object> map = new HashMap<>();
            // type and related_id are fixed strings set by this method, so the caller chooses only
            // the amount.
            map.put("type", "2");
            // amount is sent as the caller's String, unparsed and unchecked.
            map.put("amount", amount);
            map.put("related_id", "");
            ServiceFactory.createService(FactoryInters.class).payOrder(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PayBean>(mView) {
                        @Override
                        public void onNext(PayBean data) {
                            // The PayBean is passed through unchanged; the presenter has no method
                            // that calls paySuccess.
                            mView.onRecharge(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    interface View extends BaseView {
        void onRecharge(PayBean vo);

        void paySuccess();
    }
}
