/*
 * Binds a WarehouseActivity2 to its layout. The constructor fills seven fields from views under a
 * root and routes clicks on the back, part-buy and write-buy images to the activity's
 * onViewClicked. unbind clears the fields and the three listeners in one pass, and it may run only
 * once.
 */
package com.dw.cqbbj.ui.mine.property.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class WarehouseActivity2_ViewBinding<T extends WarehouseActivity2> implements Unbinder {
    protected T target;

    /**
     * These raw views are kept only so unbind can detach their listeners after the typed fields
     * are nulled.
     */
    private View imgBackView;
    private View imgPartBuyView;
    private View imgWriteBuyView;

    /**
     * Any missing id or wrong view class makes ButterKnife throw, with the quoted text naming the
     * field; fields bound before that point stay set.
     */
    @UiThread
    public WarehouseActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The listener captures the final target parameter, so the image keeps the activity
        // reachable until unbind. Debouncing drops repeat clicks while one is in progress.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_partBuy, "field 'imgPartBuy' and method 'onViewClicked'");
        target.imgPartBuy = Utils.castView(view, R.id.img_partBuy, "field 'imgPartBuy'", ImageView.class);
        imgPartBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three images share onViewClicked, which has to branch on the clicked view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_writeBuy, "field 'imgWriteBuy' and method 'onViewClicked'");
        target.imgWriteBuy = Utils.castView(view, R.id.img_writeBuy, "field 'imgWriteBuy'", ImageView.class);
        imgWriteBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is bound without a type, so viewStatusBar is a plain View and any view class with
        // this id is accepted.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyRecyclerView = null;
        target.loadingLayout = null;
        target.imgBack = null;
        target.tvToolTitle = null;
        target.imgPartBuy = null;
        target.imgWriteBuy = null;
        target.viewStatusBar = null;

        // Needed because each listener holds target directly, so nulling this.target alone would
        // leave the activity reachable from these views.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgPartBuyView.setOnClickListener(null);
        imgPartBuyView = null;
        imgWriteBuyView.setOnClickListener(null);
        imgWriteBuyView = null;

        this.target = null;
    }
}
