/*
 * Drives the message screens: listing messages by type and page, fetching one message's detail,
 * deleting a message, marking a category as read and loading the user's profile. Each presenter
 * method builds a request from FactoryInters, applies DefaultTransformer, and forwards the decoded
 * result to the matching View callback. Failures go to RxSubscriber's default onError everywhere
 * except getUserInfo. Marking as read takes a separate path for the IM type, which is handled by
 * the NIM SDK instead of the HTTP API.
 */
package com.dw.cqbbj.presenter;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.MessageBean;
import com.dw.cqbbj.bean.MessageDetailBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MessageCollection{

    interface View extends BaseView{
        void setMesageLsit(List<MessageBean> dataList);

        void setDetail(MessageDetailBean data);

        void delete(MessageBean data);

        void readAllMessage(int type);

        void setUserInfo(UserInfoBean data);
    }

    /**
     * Message type whose unread state is cleared through the NIM SDK rather than the HTTP API;
     * viewedBatch compares its type argument against this value.
     */
    public static final int IM = 3;

    class Presenter extends BasePresenter<View>{
        /**
         * For IM, clears every unread count held by the NIM message service and returns without
         * calling readAllMessage. For any other type, it asks the server to mark that type as
         * viewed, and only then notifies the view with the same type value.
         */
        public void viewedBatch(int type){
            if(type == IM)
                NIMClient.getService(MsgService.class).clearAllUnreadCount();
            else
                ServiceFactory.createService(FactoryInters.class).viewedBatch(type)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object data) {
                                mView.readAllMessage(type);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
        }

        public void gteMessageList(int type, int page){
            ServiceFactory.createService(FactoryInters.class).messagelist(type, page)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<MessageBean>>(mView) {
                        @Override
                        public void onNext(List<MessageBean> data) {
                            mView.setMesageLsit(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void getDetail(String id){
            ServiceFactory.createService(FactoryInters.class).msgDetail(id)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<MessageDetailBean>(mView) {
                        @Override
                        public void onNext(MessageDetailBean data) {
                            mView.setDetail(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        /**
         * Sends only the message id to the server, but hands the same MessageBean instance to
         * view.delete on success. The bean is captured by the subscriber, so it must not be null
         * when this method is called.
         */
        public void delete(MessageBean data){
            ServiceFactory.createService(FactoryInters.class).msgDelete(data.getId())
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object d) {
                            mView.delete(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void getUserInfo(){
            // Sent empty, so getUserInfo adds no parameters of its own to the request.
            Map<String, Object> map = new HashMap<>();
            ServiceFactory.createService(FactoryInters.class).getUserInfo(map)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserInfoBean>(mView) {
                        @Override
                        public void onNext(UserInfoBean data) {
                            mView.setUserInfo(data);
                        }

                        // Errors are silently ignored here
                        @Override
                        protected void onError(ApiException ex) {
                        }
                    });
        }
    }
}
