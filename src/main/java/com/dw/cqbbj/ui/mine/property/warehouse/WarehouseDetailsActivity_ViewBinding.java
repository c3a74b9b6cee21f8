/*
 * Binds a WarehouseDetailsActivity to its layout. Nine views are stored in fields of the activity,
 * and clicks on the back image, the exchange text and the description text go to its
 * onViewClicked. unbind releases the fields and the three listeners, and it throws if repeated.
 */
package com.dw.cqbbj.ui.mine.property.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class WarehouseDetailsActivity_ViewBinding<T extends WarehouseDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Raw views kept for unbind, so it can remove their listeners after the activity's typed
     * fields are cleared.
     */
    private View imgBackView;
    private View btnExchangeView;
    private View btnDescView;

    /**
     * Every lookup is required and typed, so a missing id or wrong class throws; fields set before
     * a failure stay set.
     */
    @UiThread
    public WarehouseDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.recyclerViewDebris = Utils.findRequiredViewAsType(source, R.id.recyclerView_debris, "field 'recyclerViewDebris'", RecyclerView.class);
        // Looked up untyped first, so the same instance is both cast into imgBack and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The listener captures the final parameter target, so the view keeps the activity
        // reachable until unbind. Rapid repeat clicks are debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        // btnDetails only gets a field here and no listener, unlike btnExchange and btnDesc.
        target.btnDetails = Utils.findRequiredViewAsType(source, R.id.btn_details, "field 'btnDetails'", TextView.class);
        // Bound as a plain View with no class check.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
        target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
        btnExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Shares onViewClicked with the back image and the description text, so that
                // method must branch on the view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_desc, "field 'btnDesc' and method 'onViewClicked'");
        target.btnDesc = Utils.castView(view, R.id.btn_desc, "field 'btnDesc'", TextView.class);
        btnDescView = view;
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
        // Set to null by an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyRecyclerView = null;
        target.tvProductName = null;
        target.recyclerViewDebris = null;
        target.imgBack = null;
        target.tvToolTitle = null;
        target.btnDetails = null;
        target.viewStatusBar = null;
        target.btnExchange = null;
        target.btnDesc = null;

        // Listeners are cleared separately because they reach the activity through the captured
        // target, not through its fields.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnExchangeView.setOnClickListener(null);
        btnExchangeView = null;
        btnDescView.setOnClickListener(null);
        btnDescView = null;

        this.target = null;
    }
}
