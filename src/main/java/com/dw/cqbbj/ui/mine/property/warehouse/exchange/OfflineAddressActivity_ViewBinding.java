/*
 * Looks up the title bar and list in the given root view, checks their types and assigns them to
 * the activity's fields. unbind nulls those fields and the target, so a second call throws.
 */
package com.dw.cqbbj.ui.mine.property.warehouse.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;

public class OfflineAddressActivity_ViewBinding<T extends OfflineAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OfflineAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup is required: if either id is missing or the view has the wrong type, binding
    // fails with the quoted field name in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
