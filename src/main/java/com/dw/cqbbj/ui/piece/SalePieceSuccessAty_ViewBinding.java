/*
 * Binds SalePieceSuccessAty's title bar and amount text, and forwards clicks on tv_back and
 * tv_mine to the activity's onViewClicked. The two clickable views are fields only of this
 * binding, never of the activity, and are kept so that unbind can remove their listeners. unbind
 * then drops the target, so a second call throws IllegalStateException.
 */
package com.dw.cqbbj.ui.piece;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class SalePieceSuccessAty_ViewBinding<T extends SalePieceSuccessAty> implements Unbinder {
    protected T target;

    private View tvBackView;
    private View tvMineView;

    @UiThread
    public SalePieceSuccessAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup fails with IllegalStateException if the layout puts a class other than
        // TitleBar under this id.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // The lookup is still required: a layout without tv_back makes construction throw, even
        // though no field receives the view.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onViewClicked'");
        tvMineView = view;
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

        target.titleBar = null;
        target.tvAmount = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvMineView.setOnClickListener(null);
        tvMineView = null;

        this.target = null;
    }
}
