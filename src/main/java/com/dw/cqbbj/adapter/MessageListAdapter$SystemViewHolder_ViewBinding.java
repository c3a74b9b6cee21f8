/*
 * Connects a MessageListAdapter message-row holder to the views of its inflated layout, then
 * clears them on unbind. Each field, including the swipe menu, is filled from source by id with a
 * type check. unbind resets them all to null in one pass.
 */
package com.dw.cqbbj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MessageListAdapter$SystemViewHolder_ViewBinding<T extends MessageListAdapter.SystemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListAdapter$SystemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist under source with the stated class. If it does not, the quoted name
    // labels the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.message_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.message_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.message_tv_delete, "field 'tvDelete'", TextView.class);
    target.swipeMenu = Utils.findRequiredViewAsType(source, R.id.message_swipeMenu, "field 'swipeMenu'", SwipeMenuLayout.class);
    target.linearContent = Utils.findRequiredViewAsType(source, R.id.message_linear, "field 'linearContent'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.message_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDelete = null;
    target.swipeMenu = null;
    target.linearContent = null;
    target.tvTime = null;

    this.target = null;
  }
}
