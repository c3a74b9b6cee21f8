/*
 * Sends clicks on the btn_sure view of a PieceHintDialog to its onViewClicked(). No view is stored
 * in the dialog's fields. unbind detaches the listener and may run only once.
 */
package com.dw.cqbbj.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class PieceHintDialog_ViewBinding<T extends PieceHintDialog> implements Unbinder {
    protected T target;

    private View btnSureView;

    @UiThread
    public PieceHintDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Only the click is bound, so the view is looked up without a type check, and the handler
        // takes no argument.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        btnSureView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the listener drops the reference it captured to target.
        btnSureView.setOnClickListener(null);
        btnSureView = null;

        this.target = null;
    }
}
