/*
 * Connects a PayTypeDialog to the views inside a given root view, and later disconnects them. The
 * constructor copies each matching view into the dialog's fields, and unbind sets those fields
 * back to null. Unbind works once per binding.
 */
package com.dw.cqbbj.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class PayTypeDialog_ViewBinding<T extends PayTypeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PayTypeDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws IllegalStateException,
    // with the quoted field name in its message, when the id is missing from the root or the view
    // has another type.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.imgAmount = Utils.findRequiredViewAsType(source, R.id.img_amount, "field 'imgAmount'", ImageView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.imgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'imgAli'", ImageView.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgClose = null;
    target.tvAmount = null;
    target.imgAmount = null;
    target.llAmount = null;
    target.imgAli = null;
    target.llAli = null;
    target.imgWechat = null;
    target.llWechat = null;
    target.tvPay = null;

    this.target = null;
  }
}
