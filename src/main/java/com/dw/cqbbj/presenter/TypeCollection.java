/*
 * Loads a two-level category hierarchy. FirstPresenter fetches the top level, and SecondPresenter
 * fetches the children of a chosen parent id. Both decode the result as a List of FirstType and
 * deliver it through FirstView.getFirst, so one view type serves both levels.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.FirstType;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface TypeCollection {
    class FirstPresenter extends BasePresenter<FirstView> {
        /**
         * The map is created empty and sent without entries, so the top-level request carries no
         * filters.
         */
        public void getFirst() {
            Map<String, Object> map = new HashMap<>();
            ServiceFactory.createService(FactoryInters.class).getFirstType(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<FirstType>>(mView) {
                        @Override
                        public void onNext(List<FirstType> data) {
                            mView.getFirst(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    interface FirstView extends BaseView {
        void getFirst(List<FirstType> data);
    }

    /**
     * Bound to FirstView, so its results arrive through the same getFirst callback as the top
     * level. A view that attaches to both presenters needs its own state to tell the two levels
     * apart.
     */
    class SecondPresenter extends BasePresenter<FirstView> {
        public void getScond(String pid) {
            Map<String, Object> map = new HashMap<>();
            // The parent category id goes under the key "pid"; the children come back as FirstType
            // items, the same type as the top level.
            map.put("pid", pid);
            ServiceFactory.createService(FactoryInters.class).getSecondType(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<FirstType>>(mView) {
                        @Override
                        public void onNext(List<FirstType> data) {
                            mView.getFirst(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
