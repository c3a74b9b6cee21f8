/*
 * Binds PartExchangeActivity's views from the root view and wires its three tappable views to
 * onViewClicked. Plain fields are found and type-checked in one step. The offline address label,
 * the online area label and the exchange button are found first, then cast, so the same view can
 * also get a click listener and be kept in a private field. unbind nulls every field, detaches
 * those listeners and clears the target, and a second call throws.
 */
package com.dw.cqbbj.ui.mine.property.warehouse.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class PartExchangeActivity_ViewBinding<T extends PartExchangeActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the three views that carry click listeners, so unbind can detach them after the
   * target's fields are cleared.
   */
  private View viewTvSelectOfflineAddress;

  private View viewTvOnlineArea;

  private View viewBtnExchange;

  @UiThread
  public PartExchangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The status bar spacer is bound as a plain View, so no type check is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewPart = Utils.findRequiredViewAsType(source, R.id.recyclerView_part, "field 'recyclerViewPart'", RecyclerView.class);
    target.tvExchangeMethod = Utils.findRequiredViewAsType(source, R.id.tv_exchange_method, "field 'tvExchangeMethod'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves both the field and the
    // click listener set up below.
    view = Utils.findRequiredView(source, R.id.tv_select_offline_address, "field 'tvSelectOfflineAddress' and method 'onViewClicked'");
    target.tvSelectOfflineAddress = Utils.castView(view, R.id.tv_select_offline_address, "field 'tvSelectOfflineAddress'", TextView.class);
    viewTvSelectOfflineAddress = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks. Clicks that get through go to
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearOffline = Utils.findRequiredViewAsType(source, R.id.linear_offline, "field 'linearOffline'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_online_area, "field 'tvOnlineArea' and method 'onViewClicked'");
    target.tvOnlineArea = Utils.castView(view, R.id.tv_online_area, "field 'tvOnlineArea'", TextView.class);
    viewTvOnlineArea = view;
    // The area label shares onViewClicked, where its id opens the area picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOnlineAddress = Utils.findRequiredViewAsType(source, R.id.et_online_address, "field 'etOnlineAddress'", EditText.class);
    target.etOnlineUser = Utils.findRequiredViewAsType(source, R.id.et_online_user, "field 'etOnlineUser'", EditText.class);
    target.etOnlinePhone = Utils.findRequiredViewAsType(source, R.id.et_online_phone, "field 'etOnlinePhone'", EditText.class);
    target.linearOnline = Utils.findRequiredViewAsType(source, R.id.linear_online, "field 'linearOnline'", LinearLayout.class);
    target.ivProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'ivProductLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    viewBtnExchange = view;
    // The exchange button also routes to onViewClicked. Its enabled state, set in
    // setExchangeDetails, decides whether clicks reach here at all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so this check makes a repeated unbind throw
    // instead of failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.titleBar = null;
    target.recyclerViewPart = null;
    target.tvExchangeMethod = null;
    target.tvSelectOfflineAddress = null;
    target.linearOffline = null;
    target.tvOnlineArea = null;
    target.etOnlineAddress = null;
    target.etOnlineUser = null;
    target.etOnlinePhone = null;
    target.linearOnline = null;
    target.ivProductLogo = null;
    target.btnExchange = null;
    target.loadingLayout = null;

    // Removing the listeners stops the views from calling into the activity after its fields have
    // been nulled.
    viewTvSelectOfflineAddress.setOnClickListener(null);
    viewTvSelectOfflineAddress = null;
    viewTvOnlineArea.setOnClickListener(null);
    viewTvOnlineArea = null;
    viewBtnExchange.setOnClickListener(null);
    viewBtnExchange = null;

    this.target = null;
  }
}
