/*
 * Binds PieceMarketAty to its layout. A status bar view, the back and add images, the type and
 * sort text views, a LinearLayout and an EasyRecyclerView are stored on the activity. The four
 * image and text controls forward clicks to one onViewClicked, which receives the clicked view.
 * unbind is meant to run exactly once after construction: it nulls all seven fields, detaches four
 * listeners and then drops the target.
 */
package com.dw.cqbbj.ui.piece;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class PieceMarketAty_ViewBinding<T extends PieceMarketAty> implements Unbinder {
    protected T target;

    private View imgBackView;
    private View imgMarketAddView;
    private View tvMarketTypeView;
    private View tvMarketSortView;

    @UiThread
    public PieceMarketAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Stored as a plain View with no cast, so any view class under view_status_bar is
        // accepted.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        // Each clickable control follows the same steps: find it, cast it into the field, remember
        // it for unbind, then attach a listener whose doClick forwards the view to the activity.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Debounced: a second tap that arrives before the main thread re-enables clicks is
        // dropped, even if it lands on another of these controls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_market_add, "field 'imgMarketAdd' and method 'onViewClicked'");
        target.imgMarketAdd = Utils.castView(view, R.id.img_market_add, "field 'imgMarketAdd'", ImageView.class);
        imgMarketAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_market_type, "field 'tvMarketType' and method 'onViewClicked'");
        target.tvMarketType = Utils.castView(view, R.id.tv_market_type, "field 'tvMarketType'", TextView.class);
        tvMarketTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_market_sort, "field 'tvMarketSort' and method 'onViewClicked'");
        target.tvMarketSort = Utils.castView(view, R.id.tv_market_sort, "field 'tvMarketSort'", TextView.class);
        tvMarketSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No listener here; ll_position and easyRecyclerView are only nulled in unbind.
        target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Reading this.target into a local and testing it makes a second unbind throw
        // IllegalStateException, instead of failing on the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewStatusBar = null;
        target.imgBack = null;
        target.imgMarketAdd = null;
        target.tvMarketType = null;
        target.tvMarketSort = null;
        target.ll_position = null;
        target.easyRecyclerView = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgMarketAddView.setOnClickListener(null);
        imgMarketAddView = null;
        tvMarketTypeView.setOnClickListener(null);
        tvMarketTypeView = null;
        tvMarketSortView.setOnClickListener(null);
        tvMarketSortView = null;

        this.target = null;
    }
}
