/*
 * Binds a SettingActivity to its layout. Nine views are stored in the activity's fields, and five
 * of them, the pay-password, login-password, version-update, clear-cache and log-out views, route
 * clicks to its onViewClicked. unbind releases the fields and all five listeners once.
 */
package com.dw.cqbbj.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * One raw view per clickable entry, kept so unbind can detach its listener after the typed
     * field is nulled.
     */
    private View btnPayPasswordView;
    private View btnLoginPasswordView;
    private View btnVersionUpdateView;
    private View btnClearCacheView;
    private View btnLoginOutView;

    /**
     * Every id must exist with the stated class, or ButterKnife throws naming the field; earlier
     * fields stay bound.
     */
    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched untyped, cast into its field, then given a listener.
        view = Utils.findRequiredView(source, R.id.btn_payPassword, "field 'btnPayPassword' and method 'onViewClicked'");
        target.btnPayPassword = Utils.castView(view, R.id.btn_payPassword, "field 'btnPayPassword'", TextView.class);
        btnPayPasswordView = view;
        // The listener captures the final target parameter, keeping the activity reachable from
        // the view until unbind. Debouncing drops repeat clicks that arrive while one is being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views land in this one method, which has to branch on p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_loginPassword, "field 'btnLoginPassword' and method 'onViewClicked'");
        target.btnLoginPassword = Utils.castView(view, R.id.btn_loginPassword, "field 'btnLoginPassword'", TextView.class);
        btnLoginPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_versionUpdate, "field 'btnVersionUpdate' and method 'onViewClicked'");
        // btn_versionUpdate and btn_clearCache are cast to LinearLayout, so those layout elements
        // must be LinearLayouts or subclasses.
        target.btnVersionUpdate = Utils.castView(view, R.id.btn_versionUpdate, "field 'btnVersionUpdate'", LinearLayout.class);
        btnVersionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clearCache, "field 'btnClearCache' and method 'onViewClicked'");
        target.btnClearCache = Utils.castView(view, R.id.btn_clearCache, "field 'btnClearCache'", LinearLayout.class);
        btnClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHasNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_hasNewVersion, "field 'tvHasNewVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_loginOut, "field 'btnLoginOut' and method 'onViewClicked'");
        target.btnLoginOut = Utils.castView(view, R.id.btn_loginOut, "field 'btnLoginOut'", TextView.class);
        btnLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // btnMsgSetting is only stored and gets no listener here.
        target.btnMsgSetting = Utils.findRequiredViewAsType(source, R.id.btn_msg_setting, "field 'btnMsgSetting'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnPayPassword = null;
        target.btnLoginPassword = null;
        target.btnVersionUpdate = null;
        target.btnClearCache = null;
        target.tvHasNewVersion = null;
        target.btnLoginOut = null;
        target.tvCache = null;
        target.titleBar = null;
        target.btnMsgSetting = null;

        // Clears every listener that holds the captured target.
        btnPayPasswordView.setOnClickListener(null);
        btnPayPasswordView = null;
        btnLoginPasswordView.setOnClickListener(null);
        btnLoginPasswordView = null;
        btnVersionUpdateView.setOnClickListener(null);
        btnVersionUpdateView = null;
        btnClearCacheView.setOnClickListener(null);
        btnClearCacheView = null;
        btnLoginOutView.setOnClickListener(null);
        btnLoginOutView = null;

        // After this the binding references neither the activity nor its views.
        this.target = null;
    }
}
