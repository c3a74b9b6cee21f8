/*
 * Loads the tags a user can attach to an order review and submits a review for an order.
 * getCommentTagList fills the tag choices through setTagList. addComment checks the input, posts
 * id, type, tag and content, and calls commentSuccess when the server accepts.
 */
package com.dw.cqbbj.presenter;

import android.text.TextUtils;

import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.CommentTagBean;
import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.RxSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

import java.util.HashMap;
import java.util.Map;

public interface OrderCommentCollection{

    interface View extends BaseView{
        void setTagList(CommentTagBean data);

        void commentSuccess();
    }

    class Presenter extends BasePresenter<View> {

        public void getCommentTagList(){
            ServiceFactory.createService(FactoryInters.class).getCommentTagList()
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<CommentTagBean>(mView) {
                        @Override
                        public void onNext(CommentTagBean data) {
                            mView.setTagList(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void addComment(String id, String type, String tag, String content){
            // A rating type is required; after that, at least one of tag or content must be
            // non-empty. Example: with type set and both tag and content empty, a warning is
            // shown. With type set, tag set and content empty, the review is submitted.
            if(TextUtils.isEmpty(type))
                mView.showWarningMessage("请选择您的评价");
            else if(TextUtils.isEmpty(tag) && TextUtils.isEmpty(content))
                mView.showWarningMessage("请完善评论内容");
            else{
                Map<String, Object> map = new HashMap<>();
                // id is not checked here; a null id is put into the map unchanged.
                map.put("id", id);
                map.put("type", type);
                map.put("tag", tag);
                // An empty content is replaced by a fixed placeholder text before sending, while
                // an empty tag is sent as it is.
                map.put("content", TextUtils.isEmpty(content)? "未填写内容": content);
                ServiceFactory.createService(FactoryInters.class).addComment(map)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object data) {
                                mView.commentSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }

}
