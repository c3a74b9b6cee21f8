/*
 * Pairs a view contract exposing getData with a presenter that adds nothing to BasePresenter.
 */
package com.dw.cqbbj.presenter;

import com.rxmvp.basemvp.BasePresenter;
import com.rxmvp.basemvp.BaseView;

public interface MyCommentCollection {

    interface CommentMeView extends BaseView {
        void getData();
    }

    class CommentMePresenter extends BasePresenter<CommentMeView> {

    }

}
