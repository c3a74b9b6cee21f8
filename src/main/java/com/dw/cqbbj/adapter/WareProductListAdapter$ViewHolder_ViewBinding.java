/*
 * Looks up the views of a WareProductListAdapter.ViewHolder in its item view and sends clicks on
 * its three buttons to the holder's onViewClicked. unbind undoes both steps. The clickable views
 * are also kept in this object's own fields, so their listeners can still be removed after the
 * holder's fields are nulled.
 */
package com.dw.cqbbj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class WareProductListAdapter$ViewHolder_ViewBinding<T extends WareProductListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the details, description and exchange button views, in that order.
   * They are kept only so that unbind can detach the click listeners.
   */
  private View view2131296363;

  private View view2131296362;

  private View view2131296366;

  @UiThread
  public WareProductListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // findRequiredView followed by castView keeps the untyped view for the listener and the saved
    // field, while still failing if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_details, "field 'btnDetails' and method 'onViewClicked'");
    target.btnDetails = Utils.castView(view, R.id.btn_details, "field 'btnDetails'", TextView.class);
    view2131296363 = view;
    // DebouncingOnClickListener ignores a rapid second click while an earlier one is still being
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The debris grid has no click binding, so only its field is set.
    target.recyclerViewDebris = Utils.findRequiredViewAsType(source, R.id.recyclerView_debris, "field 'recyclerViewDebris'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_desc, "field 'btnDesc' and method 'onViewClicked'");
    target.btnDesc = Utils.castView(view, R.id.btn_desc, "field 'btnDesc'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    view2131296366 = view;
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
    // Throws on a repeated call, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvProductName = null;
    target.btnDetails = null;
    target.recyclerViewDebris = null;
    target.btnDesc = null;
    target.btnExchange = null;

    // Listeners are removed through the saved views, because the holder fields that pointed at
    // them were nulled just above.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    this.target = null;
  }
}
