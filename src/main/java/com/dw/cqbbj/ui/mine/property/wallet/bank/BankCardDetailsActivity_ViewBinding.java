/*
 * Binds BankCardDetailsActivity's annotated view fields to views found under a source view, and
 * wires the remove button to onViewClicked. The constructor looks up each view by id and fails if
 * a view is missing or has the wrong type. unbind clears every field and the click listener.
 * unbind can run only once: a second call throws.
 */
package com.dw.cqbbj.ui.mine.property.wallet.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class BankCardDetailsActivity_ViewBinding<T extends BankCardDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View btnRemoveView;

  @UiThread
  public BankCardDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different type. The description
    // string is used to name the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ivReceiveBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_receiveBankLogo, "field 'ivReceiveBankLogo'", ImageView.class);
    target.tvReceiveBankName = Utils.findRequiredViewAsType(source, R.id.tv_receiveBankName, "field 'tvReceiveBankName'", TextView.class);
    target.tvReceiveBankType = Utils.findRequiredViewAsType(source, R.id.tv_receiveBankType, "field 'tvReceiveBankType'", TextView.class);
    target.linearReceiveBankInfo = Utils.findRequiredViewAsType(source, R.id.linear_receiveBankInfo, "field 'linearReceiveBankInfo'", LinearLayout.class);
    target.tvBankCardNumberEnd = Utils.findRequiredViewAsType(source, R.id.tv_bankCardNumberEnd, "field 'tvBankCardNumberEnd'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvBankEndNumber = Utils.findRequiredViewAsType(source, R.id.tv_bankEndNumber, "field 'tvBankEndNumber'", TextView.class);
    View view;
    // The view is found as a plain View first, so the same instance can be cast into the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_remove, "field 'btnRemove' and method 'onViewClicked'");
    target.btnRemove = Utils.castView(view, R.id.btn_remove, "field 'btnRemove'", TextView.class);
    btnRemoveView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself, so a fast double
    // tap opens the confirmation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of acting on
    // a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivReceiveBankLogo = null;
    target.tvReceiveBankName = null;
    target.tvReceiveBankType = null;
    target.linearReceiveBankInfo = null;
    target.tvBankCardNumberEnd = null;
    target.tvBankName = null;
    target.tvBankEndNumber = null;
    target.btnRemove = null;
    target.loadingLayout = null;

    // Removing the listener drops its reference to the activity along with the view reference.
    btnRemoveView.setOnClickListener(null);
    btnRemoveView = null;
  }
}
