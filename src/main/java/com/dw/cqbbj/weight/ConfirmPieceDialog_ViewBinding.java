/*
 * Binds ConfirmPieceDialog's tvTitle, tvCount, tvPrice and tvAmount from its content view and
 * forwards clicks on btn_submit and img_close to the dialog's onViewClicked. The two clickable
 * views are kept only by this binding so their listeners can be removed. unbind nulls the four
 * fields, detaches both listeners and clears target, so it can succeed only once.
 */
package com.dw.cqbbj.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class ConfirmPieceDialog_ViewBinding<T extends ConfirmPieceDialog> implements Unbinder {
    protected T target;

    private View btnSubmitView;
    private View imgCloseView;

    @UiThread
    public ConfirmPieceDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // Found but not cast: only its listener is needed, so any View class is accepted under
        // btn_submit.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, before btnSubmitView, already null after the first call, is
        // dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvCount = null;
        target.tvPrice = null;
        target.tvAmount = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;

        // This is the last step, so the guard trips only after every field and listener has been
        // released.
        this.target = null;
    }
}
