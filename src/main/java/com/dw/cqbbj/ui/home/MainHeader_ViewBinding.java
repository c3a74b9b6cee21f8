/*
 * Connects a MainHeader's banner image, match text and match container to its fields, and sends
 * clicks on the banner and the match text to one onViewClicked, which tells them apart by the View
 * passed in. unbind clears the fields and both listeners exactly once.
 */
package com.dw.cqbbj.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class MainHeader_ViewBinding<T extends MainHeader> implements Unbinder {
    protected T target;

    private View imgBannerView;
    private View tvMatchView;

    @UiThread
    public MainHeader_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The message names the field banner while the id is img_banner; lookups go by id, and the
        // string only shows up in the exception thrown when the view is missing.
        view = Utils.findRequiredView(source, R.id.img_banner, "field 'banner' and method 'onViewClicked'");
        target.banner = Utils.castView(view, R.id.img_banner, "field 'banner'", ImageView.class);
        imgBannerView = view;
        // A debouncing listener filters rapid repeat taps on the banner before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound the same way as the banner, with the same shared handler.
        view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onViewClicked'");
        target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);
        tvMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The container only gets a field, with no listener, so taps on it do nothing unless they
        // land on tvMatch.
        target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.banner = null;
        target.tvMatch = null;
        target.llMatch = null;

        // Listeners are detached before the references are dropped, because each one captures
        // target and would keep the header reachable from its view.
        imgBannerView.setOnClickListener(null);
        imgBannerView = null;
        tvMatchView.setOnClickListener(null);
        tvMatchView = null;

        this.target = null;
    }
}
