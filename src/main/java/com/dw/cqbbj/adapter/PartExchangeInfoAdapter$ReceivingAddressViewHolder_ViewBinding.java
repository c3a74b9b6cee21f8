/*
 * Fills the four view fields of a PartExchangeInfoAdapter.ReceivingAddressViewHolder from its item
 * view when constructed, and nulls them again on unbind.
 */
package com.dw.cqbbj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class PartExchangeInfoAdapter$ReceivingAddressViewHolder_ViewBinding<T extends PartExchangeInfoAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PartExchangeInfoAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view is not of the requested type, so a layout change shows up at bind time.
    target.tvNeedsPart = Utils.findRequiredViewAsType(source, R.id.tv_needs_part, "field 'tvNeedsPart'", TextView.class);
    target.tvHasPart = Utils.findRequiredViewAsType(source, R.id.tv_has_part, "field 'tvHasPart'", TextView.class);
    target.ivIsSufficient = Utils.findRequiredViewAsType(source, R.id.iv_is_sufficient, "field 'ivIsSufficient'", ImageView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call nulls target before returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tvNeedsPart = null;
    target.tvHasPart = null;
    target.ivIsSufficient = null;
    target.tvPartName = null;

    this.target = null;
  }
}
