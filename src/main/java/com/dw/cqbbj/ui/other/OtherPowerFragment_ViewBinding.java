/*
 * Binds OtherPowerFragment's three TextViews and its ScrollView from the layout by resource id,
 * with no click handling. unbind nulls those fields and the held target, so a second call throws
 * IllegalStateException.
 */
package com.dw.cqbbj.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class OtherPowerFragment_ViewBinding<T extends OtherPowerFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OtherPowerFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view is
        // not the requested class, so construction stops at the first mismatch.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCount = null;
        target.tvWatch = null;
        target.tvSort = null;
        target.scrollView = null;

        this.target = null;
    }
}
