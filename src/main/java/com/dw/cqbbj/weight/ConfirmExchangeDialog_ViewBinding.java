/*
 * Binds ConfirmExchangeDialog's seven text views (tvTitle, tvCount to tvCount2 and tvDes0 to
 * tvDes2) from its content view. Clicks on btn_submit and img_close go to the dialog's
 * onViewClicked. The two clickable views are held only by this binding so that unbind can detach
 * their listeners. unbind nulls the seven fields, detaches both listeners and clears target;
 * called twice, it throws IllegalStateException.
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

public class ConfirmExchangeDialog_ViewBinding<T extends ConfirmExchangeDialog> implements Unbinder {
    protected T target;

    private View btnSubmitView;
    private View imgCloseView;

    @UiThread
    public ConfirmExchangeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // Each numbered field is bound on its own from a distinct id, so a layout lacking any one
        // of them fails construction.
        target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
        target.tvDes0 = Utils.findRequiredViewAsType(source, R.id.tv_des0, "field 'tvDes0'", TextView.class);
        target.tvDes1 = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvDes1'", TextView.class);
        target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
        // Lookups run top to bottom, so a missing text view throws before either listener is
        // attached.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvCount = null;
        target.tvCount1 = null;
        target.tvCount2 = null;
        target.tvDes0 = null;
        target.tvDes1 = null;
        target.tvDes2 = null;

        // Each listener captures the dialog; removing it stops the detached views from holding the
        // dialog.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;

        this.target = null;
    }
}
