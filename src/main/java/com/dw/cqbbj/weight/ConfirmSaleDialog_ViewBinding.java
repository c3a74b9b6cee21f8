/*
 * Connects a ConfirmSaleDialog to its layout. The constructor finds six required views by id and
 * stores them in the dialog's fields. Clicks on the close image and the submit button go to the
 * dialog's one onViewClicked(View) handler. unbind undoes all of this, so it must be called at
 * most once after construction. imgCloseView and btnSubmitView are kept only so that their
 * listeners can be removed.
 */
package com.dw.cqbbj.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.pricetextviewlibrary.PriceTextView;

public class ConfirmSaleDialog_ViewBinding<T extends ConfirmSaleDialog> implements Unbinder {
    protected T target;

    private View imgCloseView;
    private View btnSubmitView;

    @UiThread
    public ConfirmSaleDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, and the description string names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // DebouncingOnClickListener ignores any click that arrives before a re-enable posted to
        // the main looper has run, so a quick double tap reaches the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same handler with the clicked view, so the dialog
                // has to tell them apart by p0's id.
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", PriceTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", PriceTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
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
        // A second unbind finds target already null and fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvCount = null;
        target.imgClose = null;
        target.tvTotal = null;
        target.tvAmount = null;
        target.btnSubmit = null;

        // The anonymous listeners capture target, so detaching them keeps the views from holding
        // the dialog after unbind.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
