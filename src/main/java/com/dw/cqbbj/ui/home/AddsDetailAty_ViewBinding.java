/*
 * Connects eighteen display views of an AddsDetailAty, covering the poster's head image, name and
 * gender icon, the content and description texts, the date, distance and address, the order block
 * with its money, date and gender, a submit text and a picture grid, to its fields by id. No click
 * listeners are set, so any tap handling for tvCommit or imgHead has to be set up by the activity.
 * unbind clears every field exactly once.
 */
package com.dw.cqbbj.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.loper7.layout.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class AddsDetailAty_ViewBinding<T extends AddsDetailAty> implements Unbinder {
    protected T target;

    @UiThread
    public AddsDetailAty_ViewBinding(T target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing from source or the view's class does not
        // match, so the layout has to contain all eighteen views even when some stay hidden.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.imgMale = Utils.findRequiredViewAsType(source, R.id.img_male, "field 'imgMale'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCompleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_complete_address, "field 'tvCompleteAddress'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // The order fields that follow sit together in the layout and can be shown or hidden as a
        // group through llOrder.
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvOrderGender = Utils.findRequiredViewAsType(source, R.id.tv_order_gender, "field 'tvOrderGender'", TextView.class);
        // The grid is the project's GridViewForScrollView, so the view under this id must be that
        // class and not a plain GridView.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled here, in the same order; a field added to
        // the constructor needs a matching line here, or the activity keeps that view after
        // unbinding.
        target.titleBar = null;
        target.loadingLayout = null;
        target.imgHead = null;
        target.tvName = null;
        target.imgMale = null;
        target.tvContent = null;
        target.tvDesc = null;
        target.tvDate = null;
        target.tvAddress = null;
        target.tvCompleteAddress = null;
        target.tvDes = null;
        target.llOrder = null;
        target.tvOrderMoney = null;
        target.tvOrderDate = null;
        target.tvCommit = null;
        target.tvDistance = null;
        target.tvOrderGender = null;
        target.gridView = null;

        // Nulled last, so the guard above only trips once every field has been cleared.
        this.target = null;
    }
}
