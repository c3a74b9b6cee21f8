/*
 * Binds the comment screen's back button, tab layout and NoScrollViewPager to the activity's
 * fields and clears them on unbind. It adds no listeners, so the activity links the back button,
 * tabs and pager itself. A second unbind call throws IllegalStateException.
 */
package com.dw.cqbbj.ui.mine.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.base.widget.NoScrollViewPager;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CommentActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The view at R.id.viewPager must be a NoScrollViewPager or its subclass, or this cast
        // fails when the screen is bound.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnBack = null;
        target.tabLayout = null;
        target.viewPager = null;

        this.target = null;
    }
}
