/*
 * Wires a SearchUserAty to its views. Two views are stored in activity fields, and two others get
 * only click listeners that forward the tapped view to onViewClicked. The constructor must run on
 * the main thread. unbind reverses every step, removing the listeners through references this
 * binding kept for itself.
 */
package com.dw.cqbbj.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SearchUserAty_ViewBinding<T extends SearchUserAty> implements Unbinder {
    protected T target;

    /**
     * Kept here because the cancel and clear views have no field on the activity, so without these
     * references unbind could not reach them to remove their listeners.
     */
    private View tvCancelView;
    private View imgClearView;

    @UiThread
    public SearchUserAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        // The debouncing listener drops rapid repeat taps, so a fast double tap normally reaches
        // onViewClicked once. Both buttons call the same onViewClicked and pass the tapped view as
        // its only argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_clear, "method 'onViewClicked'");
        imgClearView = view;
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

        target.easyRecyclerView = null;
        target.edtContent = null;

        // Each listener is detached before its reference is dropped. Swapping the two lines would
        // call setOnClickListener on null and throw a NullPointerException.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        imgClearView.setOnClickListener(null);
        imgClearView = null;

        this.target = null;
    }
}
