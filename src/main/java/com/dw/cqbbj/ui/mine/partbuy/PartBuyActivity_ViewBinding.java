/*
 * Assigns PartBuyActivity's title bar, recycler view and status-bar spacer from the inflated
 * layout, and nulls them again in unbind. A missing or mistyped view makes construction throw; no
 * click handlers are bound here.
 */
package com.dw.cqbbj.ui.mine.partbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;

public class PartBuyActivity_ViewBinding<T extends PartBuyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PartBuyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind nulls target at its end, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.easyRecyclerView = null;
        target.viewStatusBar = null;

        this.target = null;
    }
}
