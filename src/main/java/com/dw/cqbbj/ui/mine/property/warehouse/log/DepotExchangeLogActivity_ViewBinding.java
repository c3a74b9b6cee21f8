/*
 * Connects a DepotExchangeLogActivity to its layout. The constructor looks up the title bar, the
 * list and the status-bar spacer by id in source and stores them in target, failing if any is
 * missing. unbind nulls those fields and target, and a second call throws.
 */
package com.dw.cqbbj.ui.mine.property.warehouse.log;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;

public class DepotExchangeLogActivity_ViewBinding<T extends DepotExchangeLogActivity> implements Unbinder {

    protected T target;

    @UiThread
    public DepotExchangeLogActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.easyRecyclerView = null;
        target.viewStatusBar = null;
        this.target = null;
    }
}
