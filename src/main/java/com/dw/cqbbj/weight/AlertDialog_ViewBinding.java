/*
 * Fills AlertDialog's four view fields by looking their ids up in a source view, and clears them
 * again on unbind. The string given with each lookup names the field in the error that ButterKnife
 * raises if a view is missing or has the wrong type.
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

public class AlertDialog_ViewBinding<T extends AlertDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AlertDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is cast to the declared class, so a layout whose ids point at other widget types
    // fails here.
    target.dialogImage = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'dialogImage'", ImageView.class);
    target.dialogText = Utils.findRequiredViewAsType(source, R.id.dialog_text, "field 'dialogText'", TextView.class);
    target.dialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'dialogButton'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogImage = null;
    target.dialogText = null;
    target.dialogButton = null;
    target.ivClose = null;

    // Dropping the target lets a second unbind be detected.
    this.target = null;
  }
}
