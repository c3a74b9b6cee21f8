/*
 * Fills a PropertyHeader's title text and ViewPager fields from its view tree, and releases them
 * on unbind. The pager is the support-library ViewPager, so the view at that id must be that class
 * or a subclass. Calling unbind a second time throws.
 */
package com.dw.cqbbj.ui.mine.property.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class PropertyHeader_ViewBinding<T extends PropertyHeader> implements Unbinder {
    protected T target;

    @UiThread
    public PropertyHeader_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears both fields so the header no longer holds references to these views.
        target.tvTitle = null;
        target.viewPager = null;

        this.target = null;
    }
}
