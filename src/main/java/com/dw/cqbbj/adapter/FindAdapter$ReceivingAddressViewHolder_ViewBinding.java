/*
 * Wires the views of a FindAdapter friend-row holder and releases them again. The constructor
 * looks up each view id inside the row's root view and stores the view straight into the holder's
 * package-visible fields. unbind nulls those same fields and drops the holder, so each binding can
 * be cleared only once.
 */
package com.dw.cqbbj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class FindAdapter$ReceivingAddressViewHolder_ViewBinding<T extends FindAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FindAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches under source and checks the view's class. If the id is missing, the
    // quoted field name labels the error that ButterKnife reports.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_userHead, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_userSex, "field 'ivUserSex'", ImageView.class);
    target.tvUserEnergy = Utils.findRequiredViewAsType(source, R.id.tv_userEnergy, "field 'tvUserEnergy'", TextView.class);
    target.tvUserLocation = Utils.findRequiredViewAsType(source, R.id.tv_userLocation, "field 'tvUserLocation'", TextView.class);
    target.tvTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_tvStatus, "field 'tvTvStatus'", TextView.class);
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'linearBg'", LinearLayout.class);
    // The two border lines are held as plain View, so this lookup skips the type check.
    target.border_bottom = Utils.findRequiredView(source, R.id.border_bottom, "field 'border_bottom'");
    target.border_top = Utils.findRequiredView(source, R.id.border_top, "field 'border_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHead = null;
    target.tvUserName = null;
    target.ivUserSex = null;
    target.tvUserEnergy = null;
    target.tvUserLocation = null;
    target.tvTvStatus = null;
    target.linearBg = null;
    target.border_bottom = null;
    target.border_top = null;

    this.target = null;
  }
}
