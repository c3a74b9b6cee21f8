/*
 * Binds six views of a WarehouseActivity's layout to its fields: a pager, a list, a loading
 * layout, the part-buy image, a title bar and a title text. No listeners are attached. unbind
 * nulls those fields once.
 */
package com.dw.cqbbj.ui.mine.property.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.layout.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class WarehouseActivity_ViewBinding<T extends WarehouseActivity> implements Unbinder {
    protected T target;

    /**
     * Every id must exist and be of the named class, or ButterKnife throws; btn_partBuy is taken
     * as an ImageView.
     */
    @UiThread
    public WarehouseActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.btnPartBuy = Utils.findRequiredViewAsType(source, R.id.btn_partBuy, "field 'btnPartBuy'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the first call set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.easyRecyclerView = null;
        target.loadingLayout = null;
        target.btnPartBuy = null;
        target.titleBar = null;
        target.tvTitle = null;

        // After this the binding holds no reference to the activity.
        this.target = null;
    }
}
