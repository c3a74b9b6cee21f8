/*
 * Manages bank cards: it loads the banks to choose from and the user's saved cards, adds a card
 * after checking its fields, deletes a card, and loads one card's details. Each call goes through
 * the Rx service factory with the default transformer, and success goes to the matching view
 * callback. Errors are left to the base subscriber. Nothing here reloads the card list after an
 * add or a delete.
 */
package com.dw.cqbbj.presenter;

import android.text.TextUtils;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.BankBean;
import com.dw.cqbbj.bean.BankCardBean;
import com.dw.cqbbj.bean.BankCardDetailsBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface BankCollection {
    /**
     * setBankList receives the bank options from bankConfig, and setBankCardList receives the
     * user's saved cards.
     */
    interface View extends BaseView {

        void setBankList(List<BankBean> banks);
        void setBankCardList(List<BankCardBean> bankCards);
        void addSuccess();
        void deleteSuccess();
        void setBankCardInfo(BankCardDetailsBean bankCard);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * The card list is passed to the view as it arrives, including when it is empty.
         */
        public void getBankCardList() {
            ServiceFactory.createService(FactoryInters.class)
                    .getBankCardList()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<BankCardBean>>(mView) {
                        @Override
                        public void onNext(List<BankCardBean> data) {
                            mView.setBankCardList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void getBankList() {
            ServiceFactory.createService(FactoryInters.class)
                    .bankConfig()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<BankBean>>(mView) {
                        @Override
                        public void onNext(List<BankBean> data) {
                            mView.setBankList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Fields are checked in the order holder name, phone, bank, card number, which is not the
         * parameter order. The first empty one gets a warning and no request is sent. No sessionid
         * is put into this map.
         */
        public void addBankCard(String cardholder, String bank_id, String bank_code, String contact_tel) {
            if (TextUtils.isEmpty(cardholder)) {
                mView.showWarningMessage("请输入持卡人姓名");
            } else if (TextUtils.isEmpty(contact_tel)) {
                mView.showWarningMessage("请输入持卡人电话");
            } else if (TextUtils.isEmpty(bank_id)) {
                mView.showWarningMessage("请选择开户行");
            } else if (TextUtils.isEmpty(bank_code)) {
                mView.showWarningMessage("请输入银行卡号码");
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("cardholder", cardholder);
                map.put("bank_id", bank_id);
                map.put("bank_code", bank_code);
                map.put("contact_tel", contact_tel);
                // These checks run only on the client. If the server rejects the card, onError
                // goes to the base handling and addSuccess is not called.
                ServiceFactory.createService(FactoryInters.class)
                        .addBankCard(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object data) {
                                mView.addSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
        /**
         * Sends only the card id. A null or empty id is not checked here.
         */
        public void removeBankCard(String id) {

            ServiceFactory.createService(FactoryInters.class)
                    .deleteBankCard(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.deleteSuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
        /**
         * Loads one card's details by id into a BankCardDetailsBean, a separate type from the list
         * entries.
         */
        public void getBankCardInfo(String id){
            ServiceFactory.createService(FactoryInters.class)
                    .getBankCardInfo(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<BankCardDetailsBean>(mView) {
                        @Override
                        public void onNext(BankCardDetailsBean data) {
                            mView.setBankCardInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
