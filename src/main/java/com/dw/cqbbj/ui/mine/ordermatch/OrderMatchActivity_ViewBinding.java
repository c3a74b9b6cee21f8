/*
 * Fills OrderMatchActivity's annotated view fields from the inflated layout and routes
 * submit-button clicks to onViewClicked. unbind undoes both. Each lookup finds its id in source
 * and casts to the field type, and a view that is missing or of the wrong type makes construction
 * throw. One object binds once: after unbind clears target, a second unbind throws.
 */
package com.dw.cqbbj.ui.mine.ordermatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.loper7.layout.TitleBar;
import com.xw.repo.BubbleSeekBar;

public class OrderMatchActivity_ViewBinding<T extends OrderMatchActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the submit button so unbind can remove its click listener after the target's fields
     * are nulled.
     */
    private View view2131296403;

    @UiThread
    public OrderMatchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_typeDesc, "field 'tvTypeDesc'", TextView.class);
        target.gridViewType = Utils.findRequiredViewAsType(source, R.id.gridView_type, "field 'gridViewType'", GridViewForScrollView.class);
        target.tvTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_timeDesc, "field 'tvTimeDesc'", TextView.class);
        target.gridViewTime = Utils.findRequiredViewAsType(source, R.id.gridView_time, "field 'gridViewTime'", GridViewForScrollView.class);
        target.seekBarDistance = Utils.findRequiredViewAsType(source, R.id.seekBar_distance, "field 'seekBarDistance'", BubbleSeekBar.class);
        View view;
        // One lookup serves both the field and the click handler; the description names both so a
        // missing view produces a clear error.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        view2131296403 = view;
        // The debouncing listener ignores further clicks until the first has been handled, so a
        // fast double tap calls demandConfig once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so calling it twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvTypeDesc = null;
        target.gridViewType = null;
        target.tvTimeDesc = null;
        target.gridViewTime = null;
        target.seekBarDistance = null;
        target.btnSubmit = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131296403.setOnClickListener(null);
        view2131296403 = null;

        this.target = null;
    }
}
