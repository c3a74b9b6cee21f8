/*
 * Holds two view-presenter pairs: one loads a paged list of followed friends, and the other loads
 * the friends tied to an id and notifies one of them. Each presenter method fills a parameter map,
 * calls a FactoryInters method through ServiceFactory and DefaultTransformer, and forwards the
 * result to its view from onNext. Failures go to RxSubscriber's base onError without a view
 * callback. The presenters share nothing beyond the mView each inherits from BasePresenter.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.FriendsBean;
import com.dw.cqbbj.bean.NeedsFriend;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface FindCollection {


    interface View extends BaseView {

        void setFriendsList(List<FriendsBean> friendsBeanList);
    }

    class Presenter extends BasePresenter<FindCollection.View> {

        /**
         * Calls the concernList endpoint with type and page, the same request
         * FriendsCollection.Presenter.getFriends builds, and passes the list to the view as
         * delivered.
         */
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
    }


    interface SuccessView extends BaseView {

        void getFriends(List<NeedsFriend> listBeans);


        void find(NeedsFriend friend);
    }

    class SuccessPresenter extends BasePresenter<FindCollection.SuccessView> {

        /**
         * The id is the only parameter and no page is sent, so each call hands one whole
         * NeedsFriend list to the view.
         */
        public void getFriends(String  id) {

            Map<String,Object> params=new HashMap<>();
            params.put("id",id);
            ServiceFactory.createService(FactoryInters.class)
                    .getNeedsFriends(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<NeedsFriend>>(mView) {
                        @Override
                        public void onNext(List<NeedsFriend> data) {
                            mView.getFriends(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });
        }


        /**
         * friend.getId() is read while building the map, before any request, so a null friend
         * throws NullPointerException right away. On success the captured final friend object is
         * handed back to the view through find.
         */
        public void notify(String id, final NeedsFriend friend) {

            Map<String,Object> params=new HashMap<>();
            params.put("id",id);
            params.put("member_id",friend.getId());
            ServiceFactory.createService(FactoryInters.class)
                    .notifyFriends(params)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object data) {
                            mView.find(friend);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);

                        }
                    });

        }
    }
}
