/*
 * Binds four views found under a root to fields of a ProductView: the name text, the question
 * image, a RecyclerView and the exchange text. No click listeners are attached. unbind nulls those
 * fields once and throws if it is called again.
 */
package com.dw.cqbbj.ui.mine.property.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class ProductView_ViewBinding<T extends ProductView> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is missing or the view is of another class, so the layout must
     * hold all four.
     */
    @UiThread
    public ProductView_ViewBinding(T target, View source) {
        this.target = target;

        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.btnQuestion = Utils.findRequiredViewAsType(source, R.id.btn_question, "field 'btnQuestion'", ImageView.class);
        target.recyclerViewDebris = Utils.findRequiredViewAsType(source, R.id.recyclerView_debris, "field 'recyclerViewDebris'", RecyclerView.class);
        target.btnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvProductName = null;
        target.btnQuestion = null;
        target.recyclerViewDebris = null;
        target.btnExchange = null;

        // After this the binding no longer references the ProductView.
        this.target = null;
    }
}
