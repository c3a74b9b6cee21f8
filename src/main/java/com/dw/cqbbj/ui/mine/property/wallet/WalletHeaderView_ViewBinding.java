/*
 * Links a WalletHeaderView to its balance text and three actions: bank card, recharge and
 * withdraw. All three get debounced listeners that call the same onViewClicked. Only bank card and
 * recharge are also stored in target fields; withdraw is reachable only through the private
 * reference here. unbind nulls three fields, then detaches three listeners, and throws if the view
 * was already unbound.
 */
package com.dw.cqbbj.ui.mine.property.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class WalletHeaderView_ViewBinding<T extends WalletHeaderView> implements Unbinder {
    protected T target;

    private View tvBankCardView;
    private View tvRechargeView;
    /**
     * Unlike the other two, the withdraw view has no counterpart field on the target, so this
     * reference is what lets unbind find it again.
     */
    private View tvWithdrawView;

    @UiThread
    public WalletHeaderView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bankCard, "field 'tvBankCard' and method 'onViewClicked'");
        target.tvBankCard = Utils.castView(view, R.id.tv_bankCard, "field 'tvBankCard'", TextView.class);
        tvBankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
        target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        tvRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This lookup has no castView step, so the withdraw view may be any View type; it is used
        // only for its click.
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
        tvWithdrawView = view;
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

        // No tvWithdraw line appears because the target has no such field; that view is handled
        // below through tvWithdrawView.
        target.tvBalance = null;
        target.tvBankCard = null;
        target.tvRecharge = null;

        tvBankCardView.setOnClickListener(null);
        tvBankCardView = null;
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
        tvWithdrawView.setOnClickListener(null);
        tvWithdrawView = null;

        this.target = null;
    }
}
