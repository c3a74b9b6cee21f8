/*
 * Binds an EnergyIntegralHeaderView. Two TextViews become fields, while the market and reward
 * views are looked up only to hang click listeners on them that call onViewClicked. Those two have
 * no field on the target, so the private references here are the only handles unbind has for
 * removing their listeners.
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

public class EnergyIntegralHeaderView_ViewBinding<T extends EnergyIntegralHeaderView> implements Unbinder {
    protected T target;

    private View tvMarketView;
    private View tvRewardView;

    @UiThread
    public EnergyIntegralHeaderView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvEnergyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_energy_integral, "field 'tvEnergyIntegral'", TextView.class);
        target.tvNumberDesc = Utils.findRequiredViewAsType(source, R.id.tv_numberDesc, "field 'tvNumberDesc'", TextView.class);
        // The description mentions only the method because no target field receives this view.
        // castView is skipped, so any view type is accepted.
        view = Utils.findRequiredView(source, R.id.tv_market, "method 'onViewClicked'");
        tvMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reward, "method 'onViewClicked'");
        tvRewardView = view;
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

        target.tvEnergyIntegral = null;
        target.tvNumberDesc = null;

        // tvEnergyIntegral and tvNumberDesc need no listener cleanup because none was set on them.
        tvMarketView.setOnClickListener(null);
        tvMarketView = null;
        tvRewardView.setOnClickListener(null);
        tvRewardView = null;

        this.target = null;
    }
}
