/*
 * Connects a PowerChooseDialog to its layout. Three text views, pay, hide and show, are stored in
 * the dialog's fields, and each gets a debounced listener that calls the same onViewClicked(View).
 * unbind nulls the fields, detaches the three listeners and clears target, and a second call
 * throws.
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

public class PowerChooseDialog_ViewBinding<T extends PowerChooseDialog> implements Unbinder {
    protected T target;

    private View tvPayView;
    private View tvHideView;
    private View tvShowView;

    @UiThread
    public PowerChooseDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. castView then checks that the view is a
        // TextView before assigning the field.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        // Debounced: a click arriving before the main looper re-enables clicks is dropped, so one
        // tap gives one choice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share this handler, so the dialog picks the action from the id
                // of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tvHide' and method 'onViewClicked'");
        target.tvHide = Utils.castView(view, R.id.tv_hide, "field 'tvHide'", TextView.class);
        tvHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
        target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
        tvShowView = view;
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
        // target is null only after an earlier unbind, so repeating the call is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPay = null;
        target.tvHide = null;
        target.tvShow = null;

        // Each stored view loses its listener, which captures target, before the reference to the
        // view is dropped.
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        tvHideView.setOnClickListener(null);
        tvHideView = null;
        tvShowView.setOnClickListener(null);
        tvShowView = null;

        this.target = null;
    }
}
