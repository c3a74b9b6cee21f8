/*
 * Binds six text views of the energy-integral header to the target and sends clicks on tvHide and
 * tvSearch to its onViewClicked(View). The other four views only display values and get no
 * listener. unbind nulls all six fields, removes the two listeners through the kept references,
 * and throws IllegalStateException if it is called again.
 */
package com.dw.cqbbj.ui.mine.energyintegral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class EnergyIntegralHeader_ViewBinding<T extends EnergyIntegralHeader> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can reach the two clickable views after it has nulled the target's
     * fields.
     */
    private View tvHideView;
    private View tvSearchView;

    @UiThread
    public EnergyIntegralHeader_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The clickable views use findRequiredView followed by castView because the raw view is
        // needed again to attach the listener; the display-only views are looked up and cast in
        // one call.
        view = Utils.findRequiredView(source, R.id.tv_hide, "field 'tvHide' and method 'onViewClicked'");
        target.tvHide = Utils.castView(view, R.id.tv_hide, "field 'tvHide'", TextView.class);
        tvHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call the same handler with the tapped view, so the handler must
                // check the view's id to tell hide from search.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views get no listener; a tap on them is not passed to onViewClicked.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEnergyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_energy_integral, "field 'tvEnergyIntegral'", TextView.class);
        target.tvNumberDesc = Utils.findRequiredViewAsType(source, R.id.tv_numberDesc, "field 'tvNumberDesc'", TextView.class);
        target.tvEnergyRank = Utils.findRequiredViewAsType(source, R.id.tv_energyRank, "field 'tvEnergyRank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvHide = null;
        target.tvSearch = null;
        target.tvTitle = null;
        target.tvEnergyIntegral = null;
        target.tvNumberDesc = null;
        target.tvEnergyRank = null;

        // Listeners are removed after the fields are cleared, so the two views stop calling into
        // the target.
        tvHideView.setOnClickListener(null);
        tvHideView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;

        this.target = null;
    }
}
