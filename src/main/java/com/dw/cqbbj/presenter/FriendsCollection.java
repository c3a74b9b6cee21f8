/*
 * Loads a paged list of followed friends and toggles the follow state of a single one. getFriends
 * fills the view's list. collection and disCollection each send the friend's id to a follow or
 * unfollow endpoint and, on success, call the same View.collection callback with a numeric state
 * and the friend object. Their responses are ignored, and failures go only to RxSubscriber's base
 * onError, so the view hears about a state change only after the server accepts it.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.FriendsBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface FriendsCollection {


    interface View extends BaseView {

        void setFriendsList(List<FriendsBean> friendsBeanList);

        void collection( int type,FriendsBean friendsBean);
    }

    class Presenter extends BasePresenter<FriendsCollection.View> {

        public void getFriends(int type,int page) {
            Map<String,Object> params=new HashMap<>();
            params.put("type",type);
            params.put("page",page);
            ServiceFactory.createService(FactoryInters.class)
                    .concernList(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<FriendsBean>>(mView) {
                        @Override
                        public void onNext(List<FriendsBean> data) {
                            mView.setFriendsList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }

        /**
         * friendsBean must be non-null, since getId() runs before the request. Success reports
         * state 2 with the captured friend, while disCollection reports 1 through the same
         * callback, so the view tells the two apart by that number.
         */
        public void collection(final FriendsBean friendsBean) {

            Map<String,Object> params=new HashMap<>();
            params.put("id",friendsBean.getId());
            ServiceFactory.createService(FactoryInters.class)
                    .concern(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.collection(2,friendsBean);
                        }
                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }


        /**
         * Mirrors collection, but against the disConcern endpoint: the view sees state 1 for the
         * same friend on success.
         */
        public void disCollection(final FriendsBean friendsBean) {

            Map<String,Object> params=new HashMap<>();
            params.put("id",friendsBean.getId());
            ServiceFactory.createService(FactoryInters.class)
                    .disConcern(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.collection(1,friendsBean);
                        }
                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }
    }
}
