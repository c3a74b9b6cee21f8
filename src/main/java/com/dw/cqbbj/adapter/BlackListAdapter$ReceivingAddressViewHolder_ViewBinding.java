/*
 * Connects a blocked-user row holder to its views. The constructor finds the top and bottom
 * borders, the avatar, the name, time and status texts, and the background layout by id, and
 * stores them in the holder's fields. It throws if a view is missing or, where a class is given,
 * of another class. unbind nulls each of those fields and then the target, so a second call throws
 * IllegalStateException.
 */
package com.dw.cqbbj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class BlackListAdapter$ReceivingAddressViewHolder_ViewBinding<T extends BlackListAdapter.ReceivingAddressViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BlackListAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The border fields are plain View, so only their presence is checked, not their class.
        target.borderTop = Utils.findRequiredView(source, R.id.border_top, "field 'borderTop'");
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_userHead, "field 'ivUserHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
        target.tvTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_tvStatus, "field 'tvTvStatus'", TextView.class);
        // linearBg is filled from the item_bg id, not from an id matching its own name.
        target.linearBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'linearBg'", LinearLayout.class);
        target.borderBottom = Utils.findRequiredView(source, R.id.border_bottom, "field 'borderBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.borderTop = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvAddtime = null;
        target.tvTvStatus = null;
        target.linearBg = null;
        target.borderBottom = null;

        this.target = null;
    }
}
