/*
 * Binds the detail screen of a PartBuyDetailAty. Sixteen fields are filled from the source view,
 * and only the back image and the more text get click listeners, both routed to onViewClicked on
 * the activity. Private copies of those two views let unbind detach the listeners after all
 * sixteen fields are set back to null. The constructor must run before unbind, and unbind may run
 * once.
 */
package com.dw.cqbbj.ui.mine.partbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.dw.cqbbj.weight.ListViewForScrollView;

public class PartBuyDetailAty_ViewBinding<T extends PartBuyDetailAty> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can reach the clickable view after target.imgBack has been nulled.
     */
    private View imgBackView;
    private View tvMoreView;

    @UiThread
    public PartBuyDetailAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The error text lists the field and the method together, since this single lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tvCommit and imgPieceChat are bound as plain fields with no listener, so this binding
        // does nothing when they are clicked.
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.imgPieceChat = Utils.findRequiredViewAsType(source, R.id.img_piece_chat, "field 'imgPieceChat'", ImageView.class);
        target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
        target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The cast to ListViewForScrollView means the view at this id must be that class or a
        // subclass, or binding throws.
        target.listInfo = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'listInfo'", ListViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so any widget at this id is accepted.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.imgHead = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.imgPieceChat = null;
        target.tvUser = null;
        target.tvPrice = null;
        target.tvTotal = null;
        target.tvSale = null;
        target.tvRemain = null;
        target.tvDesc = null;
        target.tvDate = null;
        target.tvStatus = null;
        target.listInfo = null;
        target.tvMore = null;
        target.viewStatusBar = null;

        // Clearing the listener drops the anonymous class's captured reference to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;

        this.target = null;
    }
}
