/*
 * Binds an OtherInfoAty to its layout. Fourteen views are stored in the activity's fields, and
 * clicks on the head image and the concerned text go to its onViewClicked. unbind clears the
 * fields and both listeners, and it may run only once.
 */
package com.dw.cqbbj.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import am.widget.wraplayout.WrapLayout;
import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;
import com.lzy.widget.HeaderViewPager;

public class OtherInfoAty_ViewBinding<T extends OtherInfoAty> implements Unbinder {
    protected T target;

    /**
     * Raw views kept for unbind, so their listeners can be detached after the typed fields are
     * nulled.
     */
    private View imgHeadView;
    private View tvConcernedView;

    /**
     * Every id must exist and match its stated class, or ButterKnife throws naming the field;
     * earlier assignments stay.
     */
    @UiThread
    public OtherInfoAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
        // Fetched untyped, so the same instance is cast into imgHead and given a listener.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        imgHeadView = view;
        // The listener captures the final target parameter and keeps the activity reachable from
        // the view until unbind. Debouncing drops repeat clicks that arrive while one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Shared with the concerned text, so the handler must branch on the view.
                target.onViewClicked(p0);
            }
        });
        target.imgMale = Utils.findRequiredViewAsType(source, R.id.img_male, "field 'imgMale'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_concerned, "field 'tvConcerned' and method 'onViewClicked'");
        target.tvConcerned = Utils.castView(view, R.id.tv_concerned, "field 'tvConcerned'", TextView.class);
        tvConcernedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.wrapLayout = Utils.findRequiredViewAsType(source, R.id.wrapLayout, "field 'wrapLayout'", WrapLayout.class);
        target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_userSign, "field 'tvUserSign'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
        // statusbar and viewStatusBar are bound as plain Views, so no class check applies to them.
        target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.linearTitle = null;
        target.imgHead = null;
        target.imgMale = null;
        target.tvName = null;
        target.tvConcerned = null;
        target.wrapLayout = null;
        target.tvUserSign = null;
        target.llInfo = null;
        target.tabLayout = null;
        target.vp = null;
        target.scrollableLayout = null;
        target.statusbar = null;
        target.viewStatusBar = null;

        // Needed because these listeners reference the activity directly.
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        tvConcernedView.setOnClickListener(null);
        tvConcernedView = null;

        this.target = null;
    }
}
