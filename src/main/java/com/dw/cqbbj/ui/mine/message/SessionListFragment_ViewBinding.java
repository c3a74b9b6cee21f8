/*
 * Binds the status text, notify bar and container views of a SessionListFragment from its layout
 * and clears them again in unbind.
 */
package com.dw.cqbbj.ui.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class SessionListFragment_ViewBinding<T extends SessionListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SessionListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.notifyBarText = Utils.findRequiredViewAsType(source, R.id.status_desc_label, "field 'notifyBarText'", TextView.class);
    target.notifyBar = Utils.findRequiredViewAsType(source, R.id.status_notify_bar, "field 'notifyBar'", LinearLayout.class);
    target.messagesFragment = Utils.findRequiredViewAsType(source, R.id.messages_fragment, "field 'messagesFragment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notifyBarText = null;
    target.notifyBar = null;
    target.messagesFragment = null;

    this.target = null;
  }
}
