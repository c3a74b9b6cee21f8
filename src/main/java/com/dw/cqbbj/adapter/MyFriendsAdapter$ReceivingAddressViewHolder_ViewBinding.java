/*
 * Attaches the views of a MyFriendsAdapter friend-row holder and detaches them later. The
 * constructor resolves each id from the row's root view into the holder's fields. unbind sets
 * those fields back to null before forgetting the holder, so an unbound holder keeps no views.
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

public class MyFriendsAdapter$ReceivingAddressViewHolder_ViewBinding<T extends MyFriendsAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyFriendsAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run under source and cast to the named class. If a view is absent, the quoted field
    // name appears in the failure message.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_userHead, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_userSex, "field 'ivUserSex'", ImageView.class);
    target.tvUserEnergy = Utils.findRequiredViewAsType(source, R.id.tv_userEnergy, "field 'tvUserEnergy'", TextView.class);
    target.tvUserLocation = Utils.findRequiredViewAsType(source, R.id.tv_userLocation, "field 'tvUserLocation'", TextView.class);
    target.tvTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_tvStatus, "field 'tvTvStatus'", TextView.class);
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'linearBg'", LinearLayout.class);
    // Plain View fields need no type check, so the untyped lookup is used.
    target.border_bottom = Utils.findRequiredView(source, R.id.border_bottom, "field 'border_bottom'");
    target.border_top = Utils.findRequiredView(source, R.id.border_top, "field 'border_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once. A repeat call finds target cleared and throws.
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
