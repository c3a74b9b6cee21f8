/*
 * Gives a BankListActivity its TitleBar and EasyRecyclerView by looking up their ids in the source
 * view, and later clears both fields. No click handling is attached, so nothing else needs
 * undoing. A missing or mistyped view makes the constructor throw, and a second unbind throws as
 * well.
 */
package com.dw.cqbbj.ui.mine.property.wallet.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;

public class BankListActivity_ViewBinding<T extends BankListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BankListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A binding that has already been unbound has a null target, so this check stops the
        // fields from being cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.easyRecyclerView = null;

        this.target = null;
    }
}
