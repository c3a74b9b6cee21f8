/*
 * Groups three presenter/view pairs for the piece market. The first lists product types and market
 * entries, the second shows one entry and sells against it, and the third loads types and an
 * integral log before submitting a new entry. Every request builds its parameters into a map or
 * argument list, calls a FactoryInters method through ServiceFactory, and composes it with
 * DefaultTransformer. It then subscribes an RxSubscriber built from mView, whose onNext forwards
 * the decoded bean to one view callback. The list screen and the add screen share the
 * lotProductList call, and the detail screen shares partBuInfo with PartBuyCollection.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.dw.cqbbj.bean.PieceInfoBean;
import com.dw.cqbbj.bean.PieceMarketBean;
import com.dw.cqbbj.bean.SaleBean;
import com.dw.cqbbj.bean.TypeBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface PieceMarketCollection {
    class PieceMarketPresenter extends BasePresenter<PieceMarketView> {
        /**
         * Fetches the product types used to fill the filter choices; the call takes no parameters.
         */
        public void getType() {
            ServiceFactory.createService(FactoryInters.class).lotProductList()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<TypeBean>>(mView) {
                        @Override
                        public void onNext(List<TypeBean> data) {
                            mView.getType(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Builds the market query from the chosen product (pid), part (part_id), sort order and
         * page. sort and page are stored as Integer values, and the ids as Strings.
         */
        public void getList(String pid, String part_id, int sort, int page) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", pid);
            map.put("part_id", part_id);
            map.put("sort", sort);
            map.put("page", page);
            ServiceFactory.createService(FactoryInters.class).partBuyList(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<PieceMarketBean>>(mView) {
                        @Override
                        public void onNext(List<PieceMarketBean> data) {
                            // Delivers one page as received; combining pages is left to the view.
                            mView.getList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    interface PieceMarketView extends BaseView {
        void getType(List<TypeBean> data);

        void getList(List<PieceMarketBean> data);
    }

    /**
     * Reports the detail through getDetail, where PartBuyCollection reports it through getInfo.
     */
    class PieceDetailPresenter extends BasePresenter<PieceDetailView> {
        public void getPieceInfo(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class).partBuInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PieceInfoBean>(mView) {
                        @Override
                        public void onNext(PieceInfoBean data) {
                            mView.getDetail(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * num is sent as a String without any check on this side, so quantity limits and number
         * format are decided by the service.
         */
        public void sale(String part_buy_id, String num) {
            Map<String, Object> map = new HashMap<>();
            map.put("num", num);
            map.put("part_buy_id", part_buy_id);
            ServiceFactory.createService(FactoryInters.class).pieceSale(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<SaleBean>(mView) {
                        @Override
                        public void onNext(SaleBean data) {
                            mView.sale(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    interface PieceDetailView extends BaseView {
        void getDetail(PieceInfoBean data);

        void sale(SaleBean data);
    }

    /**
     * Drives the screen for adding a new market entry. getType and getIntegralLog fill the form,
     * and commit submits it.
     */
    class PieceAddPresenter extends BasePresenter<PieceAddView> {
        public void getType() {
            ServiceFactory.createService(FactoryInters.class).lotProductList()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<TypeBean>>(mView) {
                        @Override
                        public void onNext(List<TypeBean> data) {
                            mView.getType(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Sends pid, part_id, num and price as given, with no local checks, unlike the validated
         * forms elsewhere in this package. Success returns no data, only the commit() callback.
         */
        public void commit(String pid, String part_id, String num, String price) {
            Map<String, Object> map = new HashMap<>();
            map.put("pid", pid);
            map.put("part_id", part_id);
            map.put("num", num);
            map.put("price", price);
            ServiceFactory.createService(FactoryInters.class).partBuyAdd(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.commit();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void getIntegralLog() {
            // Calls getIntegralLog with the fixed arguments 2 and 1, so this screen always
            // requests the same slice of the log.
            ServiceFactory.createService(FactoryInters.class).getIntegralLog(2, 1)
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
    }

    /**
     * Callbacks for PieceAddPresenter, one for each of its three requests.
     */
    interface PieceAddView extends BaseView {
        void getType(List<TypeBean> data);

        void setIntegralLog(EnergyIntegralBean data);

        void commit();
    }
}
