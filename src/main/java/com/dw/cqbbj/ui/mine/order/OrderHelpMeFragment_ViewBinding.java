/*
 * Binds the EasyRecyclerView of an OrderHelpMeFragment by id into the fragment's field, and
 * releases it on unbind. Binding fails with an exception if the layout lacks that id or holds
 * another view class there. Unbind may run only once per binding.
 */
package com.dw.cqbbj.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OrderHelpMeFragment_ViewBinding<T extends OrderHelpMeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OrderHelpMeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyRecyclerView = null;

        this.target = null;
    }
}
