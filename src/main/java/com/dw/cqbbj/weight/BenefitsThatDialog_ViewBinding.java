/*
 * Fills BenefitsThatDialog's close image and three amount text fields from a source view by id,
 * and clears them on unbind. The lookups throw through ButterKnife if an id is missing or points
 * at another widget type. Each binding object serves a single unbind.
 */
package com.dw.cqbbj.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class BenefitsThatDialog_ViewBinding<T extends BenefitsThatDialog> implements Unbinder {
  protected T target;

  @UiThread
  public BenefitsThatDialog_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names only appear in the error raised for a missing or mistyped view.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvUserPay = Utils.findRequiredViewAsType(source, R.id.tv_user_pay, "field 'tvUserPay'", TextView.class);
    target.tvPlatformExtract = Utils.findRequiredViewAsType(source, R.id.tv_platform_extract, "field 'tvPlatformExtract'", TextView.class);
    target.tvExpectedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_expected_earnings, "field 'tvExpectedEarnings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgClose = null;
    target.tvUserPay = null;
    target.tvPlatformExtract = null;
    target.tvExpectedEarnings = null;

    // Cleared so that a repeated unbind is caught by the check above.
    this.target = null;
  }
}
