/*
 * Binds and releases EmptyFooter's three view fields for ButterKnife: the constructor looks each
 * one up by id in the given view and casts it, and unbind clears them.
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

public class EmptyFooter_ViewBinding<T extends EmptyFooter> implements Unbinder {
  protected T target;

  @UiThread
  public EmptyFooter_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so the footer layout must keep all three ids.
    target.dataExceptionImg = Utils.findRequiredViewAsType(source, R.id.dataException_img, "field 'dataExceptionImg'", ImageView.class);
    target.dataExceptionTxt = Utils.findRequiredViewAsType(source, R.id.dataException_txt, "field 'dataExceptionTxt'", TextView.class);
    target.dataExceptionLinear = Utils.findRequiredViewAsType(source, R.id.dataException_linear, "field 'dataExceptionLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dataExceptionImg = null;
    target.dataExceptionTxt = null;
    target.dataExceptionLinear = null;

    this.target = null;
  }
}
