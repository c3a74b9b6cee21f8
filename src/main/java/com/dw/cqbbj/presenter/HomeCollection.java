/*
 * Groups four view-presenter pairs for the home area: the main feed with user info and banner, an
 * ad detail, a needs detail with accept, block and report actions, and a paged user search. Every
 * presenter method follows the same path: build the parameters, create a FactoryInters service
 * through ServiceFactory, apply DefaultTransformer, and subscribe with an RxSubscriber bound to
 * mView whose onNext calls one view method. Error handling differs per call: most delegate to the
 * base onError, getUserInfo does so only when asked, and getBanner drops errors. The calls share
 * no state beyond the inherited mView, so they can run in any order.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.AddsDetailBean;
import com.dw.cqbbj.bean.HomeBanner;
import com.dw.cqbbj.bean.HomeDataBean;
import com.dw.cqbbj.bean.NeedsDetailBean;
import com.dw.cqbbj.bean.SearchUserBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface HomeCollection {


    interface View extends BaseView {
        void setData(List<HomeDataBean> dataBeans);

        void setUserInfo(UserInfoBean userInfoBean);


        void getBanner(HomeBanner banner);
    }

    class Presenter extends BasePresenter<View> {

        /**
         * Latitude and longitude are sent as floats under full-name keys, alongside type, page and
         * member_id. A null member_id is stored as a null map value. The whole list goes to
         * setData, so any appending for page > 1 is left to the view.
         */
        public void getData(int type, int page, String member_id, float lat, float lng) {
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            params.put("page", page);
            params.put("member_id", member_id);
            params.put("latitude", lat);
            params.put("longitude", lng);

            ServiceFactory.createService(FactoryInters.class)
                    .homeData(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<HomeDataBean>>(mView) {
                        @Override
                        public void onNext(List<HomeDataBean> data) {
                            mView.setData(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        /**
         * Only the address string is sent. On success the view gets a fixed message through
         * showSuccessMessage rather than a dedicated callback, and the response body is ignored.
         */
        public void addHelp(String address) {
            ServiceFactory.createService(FactoryInters.class)
                    .addHelp(address)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.showSuccessMessage("求助成功");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        /**
         * The request carries an empty parameter map. When executeError is false, failures are
         * swallowed, so a caller can refresh user info without the base error handling running.
         * When it is true, errors go through the base onError as in the other calls.
         */
        public void getUserInfo(boolean executeError) {
            Map<String, Object> params = new HashMap<>();
            ServiceFactory.createService(FactoryInters.class)
                    .getUserInfo(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserInfoBean>(mView) {
                        @Override
                        public void onNext(UserInfoBean data) {
                            mView.setUserInfo(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            if (executeError)
                                super.onError(ex);

                        }
                    });
        }

        /**
         * Errors are neither delegated nor reported, so a failed banner load leaves the view
         * unchanged and getBanner is never called back.
         */
        public void getBanner() {
            ServiceFactory.createService(FactoryInters.class)
                    .homeBanner()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<HomeBanner>(mView) {
                        @Override
                        public void onNext(HomeBanner data) {
                            mView.getBanner(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {


                        }
                    });
        }
    }



    interface AddsView extends BaseView {

        void onAddsDetail(AddsDetailBean detailBean);
    }

    class AddsPresenter extends BasePresenter<AddsView> {

        /**
         * The ad id goes in a one-entry map, and the detail bean is handed to onAddsDetail
         * unchanged.
         */
        public void getAddsInfo(String id) {

            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .getAddsInfo(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<AddsDetailBean>(mView) {
                        @Override
                        public void onNext(AddsDetailBean data) {
                            mView.onAddsDetail(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });

        }
    }


    /**
     * handleSuccess receives a tag naming the finished action, either addBlack or addAccusation,
     * so one callback serves both NeedsDetailPresenter actions.
     */
    interface NeedsDetailView extends BaseView {

        void getDetail(NeedsDetailBean bean);

        void handleSuccess(String type);

        void recieve();
    }

    class NeedsDetailPresenter extends BasePresenter<NeedsDetailView> {

        public void getNeedsInfo(String id) {

            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .getNeedsInfo(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<NeedsDetailBean>(mView) {
                        @Override
                        public void onNext(NeedsDetailBean data) {
                            mView.getDetail(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        /**
         * The need is identified by id. The response is ignored, and recieve fires only on
         * success.
         */
        public void receptNeeds(String id) {

            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            ServiceFactory.createService(FactoryInters.class)
                    .receptNeeds(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.recieve();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }





        /**
         * Unlike the map-based calls, the id is passed to addBlack as a direct argument. Success
         * is reported through handleSuccess with the tag addBlack.
         */
        public void addBlack(String id) {

            ServiceFactory.createService(FactoryInters.class)
                    .addBlack(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.handleSuccess("addBlack");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        /**
         * Calls addAccusation with the id and the free-text content as two direct arguments, then
         * reports success to handleSuccess with the tag addAccusation.
         */
        public void report(String id, String content) {

            ServiceFactory.createService(FactoryInters.class)
                    .addAccusation(id, content)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.handleSuccess("addAccusation");
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }
    }

    interface SearchView extends BaseView {

        void getList(List<SearchUserBean> userBeans, int page);
    }

    class SearchPresenter extends BasePresenter<SearchView> {

        /**
         * page is captured by the anonymous subscriber as an effectively final value and returned
         * with the results, so the view knows which page each list answers. For example,
         * search("ab", 2) ends in getList(list, 2).
         */
        public void search(String key, int page) {


            Map<String, Object> params = new HashMap<>();
            params.put("keyword", key);
            params.put("page", page);
            ServiceFactory.createService(FactoryInters.class)
                    .searchUser(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<SearchUserBean>>(mView) {
                        @Override
                        public void onNext(List<SearchUserBean> data) {
                            mView.getList(data, page);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });

        }
    }

}
