/*
 * Fills ChooseGenderDialog's close image and three option fields from a source view by id, and
 * clears them on unbind. The three option ids are bound as TextView, and a mismatch throws during
 * construction. Unbind may run only once.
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

public class ChooseGenderDialog_ViewBinding<T extends ChooseGenderDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseGenderDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    // Binding order does not matter here, since each field is assigned separately.
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'imgAll'", TextView.class);
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.img_man, "field 'imgMan'", TextView.class);
    target.imgWoman = Utils.findRequiredViewAsType(source, R.id.img_woman, "field 'imgWoman'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgClose = null;
    target.imgAll = null;
    target.imgMan = null;
    target.imgWoman = null;

    // Cleared so a second unbind is detected.
    this.target = null;
  }
}
