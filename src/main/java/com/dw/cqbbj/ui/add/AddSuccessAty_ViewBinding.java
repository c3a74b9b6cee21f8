/*
 * Butter Knife view binding for AddSuccessAty: the constructor fills the title bar and list fields
 * from the inflated layout, and unbind clears them again.
 */
package com.dw.cqbbj.ui.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;

public class AddSuccessAty_ViewBinding<T extends AddSuccessAty> implements Unbinder {
  protected T target;

  @UiThread
  public AddSuccessAty_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup, so a layout without these ids or with other view types fails here at bind
    // time instead of later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    // Dropping the target reference lets the activity be collected and marks this binding as used
    // up.
    this.target = null;
  }
}
