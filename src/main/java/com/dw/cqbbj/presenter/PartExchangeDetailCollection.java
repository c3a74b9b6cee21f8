/*
 * Loads the details of an exchangeable product and submits an exchange order in one of two
 * delivery modes, pickup point or shipping address. Both submit overloads check the user's input
 * first and show a warning through mView instead of calling the network when a required field is
 * empty. Valid input is packed into a parameter map and sent to the same exchangeProduct endpoint.
 * The result reaches the view through exchangeProductSuccess.
 */
package com.dw.cqbbj.presenter;

import android.text.TextUtils;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.dw.cqbbj.bean.PartExchangeSuccessBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public interface PartExchangeDetailCollection {
    class Presenter extends BasePresenter<View> {
        /**
         * Passes the product id straight to exchangeProductDetail; unlike the submit calls, no map
         * is built here.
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
         * Pickup variant: requires a pickup point. An empty or null pickup_id shows the warning
         * "please choose a pickup point" and sends nothing.
         */
        public void exchangeProduct(String id, String pickup_id) {
            if (TextUtils.isEmpty(pickup_id)) mView.showWarningMessage("请选择自提点");
            else {
                // The product id is sent under the key "pid", not "id".
                Map<String, Object> map = new HashMap<>();
                map.put("pid", id);
                map.put("pickup_id", pickup_id);
                ServiceFactory.createService(FactoryInters.class).exchangeProduct(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<PartExchangeSuccessBean>(mView) {
                            @Override
                            public void onNext(PartExchangeSuccessBean data) {
                                mView.exchangeProductSuccess(data);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        /**
         * Shipping variant: the checks run in a fixed order (province, detailed address, contact
         * name, contact phone), and only the first missing field is reported. For example, with an
         * empty province and an empty phone, the user sees only the province warning.
         */
        public void exchangeProduct(String id, String province_id, String city_id, String area_id, String address, String contact, String contact_tel) {
            if (TextUtils.isEmpty(province_id)) mView.showWarningMessage("请选择收货地址");
            else if (TextUtils.isEmpty(address)) mView.showWarningMessage("请输入详细收货地址");
            else if (TextUtils.isEmpty(contact)) mView.showWarningMessage("请输入联系人姓名");
            else if (TextUtils.isEmpty(contact_tel)) mView.showWarningMessage("请输入联系人电话");
            else {
                Map<String, Object> map = new HashMap<>();
                map.put("pid", id);
                map.put("province_id", province_id);
                // Only province_id is checked, so city_id and area_id are sent exactly as given,
                // even when empty.
                map.put("city_id", city_id);
                map.put("area_id", area_id);
                map.put("address", address);
                map.put("contact", contact);
                map.put("contact_tel", contact_tel);
                // The same endpoint as the pickup overload; the two requests differ only in which
                // keys the map carries.
                ServiceFactory.createService(FactoryInters.class).exchangeProduct(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<PartExchangeSuccessBean>(mView) {
                            @Override
                            public void onNext(PartExchangeSuccessBean data) {
                                mView.exchangeProductSuccess(data);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }

    interface View extends BaseView {
        void setExchangeDetails(PartExchangeDetailsBean detailsBean);

        void exchangeProductSuccess(PartExchangeSuccessBean successBean);
    }
}
