/*
 * Connects CommentMeFragment's two view fields to views in its inflated layout, and disconnects
 * them again. The constructor looks up each id and fails if a view is missing or of another type.
 * unbind nulls both fields and the stored target.
 */
package com.dw.cqbbj.ui.mine.comment;

import am.widget.wraplayout.WrapLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class CommentMeFragment_ViewBinding<T extends CommentMeFragment> implements Unbinder {

    protected T target;

    @UiThread
    public CommentMeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.wrapLayout = Utils.findRequiredViewAsType(source, R.id.wrapLayout, "field 'wrapLayout'", WrapLayout.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wrapLayout = null;
        target.easyRecyclerView = null;

        this.target = null;
    }
}
