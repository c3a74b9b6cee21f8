/*
 * Defines two presenter/view pairs for part-buy records: one loads a paged list, and the other
 * fetches a single record and issues cancel-info, cancel and delete requests against it. Every
 * request follows the same path. It creates a FactoryInters service through ServiceFactory,
 * composes the call with DefaultTransformer, and subscribes an RxSubscriber built from mView. On
 * success, onNext hands the result straight to the matching view callback, so the view must still
 * be set when a response arrives. Errors are passed to the inherited RxSubscriber.onError and are
 * not handled further here.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.MyPartBuyBean;
import com.dw.cqbbj.bean.PieceCancelBean;
import com.dw.cqbbj.bean.PieceInfoBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface PartBuyCollection {
    class Presenter extends BasePresenter<View> {
        /**
         * Passes the page number unchanged to partBuyIndex, so any paging rule (first page number,
         * page size) is decided by the service. The whole list for that page is delivered to the
         * view in one callback.
         */
        public void getPartBuyList(int page) {
            ServiceFactory.createService(FactoryInters.class).partBuyIndex(page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<MyPartBuyBean>>(mView) {
                        @Override
                        public void onNext(List<MyPartBuyBean> data) {
                            // Delivers the page's list as received, with no merging into earlier
                            // pages, so appending or replacing rows is the view's job.
                            mView.setPartBuyList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    interface View extends BaseView {
        void setPartBuyList(List<MyPartBuyBean> data);
    }

    class PartDetailPresenter extends BasePresenter<PartDetailView> {
        /**
         * Sends the record id in a map under the key "id" and forwards the decoded PieceInfoBean
         * to getInfo. PieceMarketCollection.PieceDetailPresenter calls the same partBuInfo
         * endpoint with the same key.
         */
        public void getPieceInfo(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            ServiceFactory.createService(FactoryInters.class).partBuInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PieceInfoBean>(mView) {
                        @Override
                        public void onNext(PieceInfoBean data) {
                            mView.getInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Asks the service for cancellation details of one part-buy record, keyed by part_buy_id,
         * and returns them as a PieceCancelBean. A screen would typically show this before calling
         * cancel, but nothing here enforces that order.
         */
        public void cancelInfo(String part_buy_id) {
            Map<String, Object> map = new HashMap<>();
            map.put("part_buy_id", part_buy_id);
            ServiceFactory.createService(FactoryInters.class).partCancelInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<PieceCancelBean>(mView) {
                        @Override
                        public void onNext(PieceCancelBean data) {
                            mView.cancelInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Performs the cancel request for the same part_buy_id key. The response body is typed as
         * Object and ignored, so success is signalled only by onNext reaching the view.
         */
        public void cancel(String part_buy_id) {
            Map<String, Object> map = new HashMap<>();
            map.put("part_buy_id", part_buy_id);
            ServiceFactory.createService(FactoryInters.class).partCancel(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            // The payload is discarded; the view is told only that the cancel call
                            // completed.
                            mView.cancel();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Deletes the record identified by part_buy_id. As with cancel, the body is ignored and
         * the view receives a bare delete() callback.
         */
        public void delete(String part_buy_id) {
            Map<String, Object> map = new HashMap<>();
            map.put("part_buy_id", part_buy_id);
            ServiceFactory.createService(FactoryInters.class).partDelete(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.delete();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Callbacks for the detail screen, one for each PartDetailPresenter request, in the same order
     * as the presenter methods.
     */
    interface PartDetailView extends BaseView {
        void getInfo(PieceInfoBean data);

        void cancelInfo(PieceCancelBean data);

        void cancel();

        void delete();
    }
}
