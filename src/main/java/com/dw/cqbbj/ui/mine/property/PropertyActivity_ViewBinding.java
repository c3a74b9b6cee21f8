/*
 * Connects a PropertyActivity to its title bar and two LinearLayout entries, vault and warehouse.
 * Clicks on both entries go through a debounced listener to onViewClicked, so that method has to
 * switch on the view it receives. unbind nulls the three fields, detaches both listeners, and
 * throws if the bindings were already cleared.
 */
package com.dw.cqbbj.ui.mine.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class PropertyActivity_ViewBinding<T extends PropertyActivity> implements Unbinder {
    protected T target;

    private View btnVaultView;
    private View btnWarehouseView;

    @UiThread
    public PropertyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // The clickable rows are LinearLayouts, not buttons; the cast throws if the layout changes
        // this id to another view type.
        view = Utils.findRequiredView(source, R.id.btn_vault, "field 'btnVault' and method 'onViewClicked'");
        target.btnVault = Utils.castView(view, R.id.btn_vault, "field 'btnVault'", LinearLayout.class);
        btnVaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_warehouse, "field 'btnWarehouse' and method 'onViewClicked'");
        target.btnWarehouse = Utils.castView(view, R.id.btn_warehouse, "field 'btnWarehouse'", LinearLayout.class);
        btnWarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.btnVault = null;
        target.btnWarehouse = null;

        // Each listener holds the activity through the final target captured in the constructor,
        // so it is removed to let the activity be released.
        btnVaultView.setOnClickListener(null);
        btnVaultView = null;
        btnWarehouseView.setOnClickListener(null);
        btnWarehouseView = null;

        this.target = null;
    }
}
