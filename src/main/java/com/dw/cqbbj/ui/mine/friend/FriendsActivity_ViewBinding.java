/*
 * Connects the two view fields of FriendsActivity to views found by resource id in a source view,
 * and clears them again on unbind.
 */
package com.dw.cqbbj.ui.mine.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;

public class FriendsActivity_ViewBinding<T extends FriendsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FriendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it; the quoted field name is used
    // in its error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
