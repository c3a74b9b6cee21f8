/*
 * Loads one page of the user's order list, filtered by type, and hands the decoded list to the
 * view through setOrderData.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.App;
import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.OrderBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface OrderCollection {

    interface View extends BaseView{
        void setOrderData(List<OrderBean> dataList);
    }

    class Presenter extends BasePresenter<View> {
        /**
         * Each call issues one request, and page is passed through unchanged, so the caller keeps
         * track of paging.
         */
        public void orderList(int type, int page){
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("page", page);
            // Latitude and longitude are read from App's static fields at call time, so whatever
            // location was last stored there is sent. The request is made whatever those values
            // are.
            map.put("latitude", App.latitude);
            map.put("longitude", App.longitude);
            ServiceFactory.createService(FactoryInters.class).orderList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<OrderBean>>(mView) {
                        @Override
                        public void onNext(List<OrderBean> data) {
                            mView.setOrderData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
