/*
 * Connects an energy ranking row holder to its views. The constructor finds the top and bottom
 * borders, the avatar, the nickname, energy and rank texts, and the background by id, and stores
 * them in the holder. It throws if a required view is missing or of another class. unbind clears
 * each field and then the target, so calling it twice throws IllegalStateException.
 */
package com.dw.cqbbj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class EnergyRankAdapter$ReceivingAddressViewHolder_ViewBinding<T extends EnergyRankAdapter.ReceivingAddressViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public EnergyRankAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.borderTop = Utils.findRequiredView(source, R.id.border_top, "field 'borderTop'");
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tv_energy, "field 'tvEnergy'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        // The item_bg view must be a RelativeLayout, matching the holder's field type.
        target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", RelativeLayout.class);
        target.borderBottom = Utils.findRequiredView(source, R.id.border_bottom, "field 'borderBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.borderTop = null;
        target.ivHead = null;
        target.tvNickName = null;
        target.tvEnergy = null;
        target.tvRank = null;
        target.itemBg = null;
        target.borderBottom = null;

        this.target = null;
    }
}
