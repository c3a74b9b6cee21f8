/*
 * Binds a SetPayPasswordActivity to its layout: the phone text, three inputs, the verify-code and
 * submit texts, and the title bar. Clicks on the verify-code text and the submit text both go to
 * the activity's onViewClicked. unbind clears the fields and both listeners, and it may run only
 * once.
 */
package com.dw.cqbbj.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;
import com.xw.repo.XEditText;

public class SetPayPasswordActivity_ViewBinding<T extends SetPayPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Raw views kept so unbind can detach their listeners after the typed fields are nulled.
     */
    private View tvGetVerifyCodeView;
    private View btnSubmitView;

    /**
     * Every lookup throws if its id is missing or its view has another class; earlier assignments
     * remain.
     */
    @UiThread
    public SetPayPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", XEditText.class);
        // Looked up once, then both cast into the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode' and method 'onViewClicked'");
        target.tvGetVerifyCode = Utils.castView(view, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode'", TextView.class);
        tvGetVerifyCodeView = view;
        // The listener holds the final target parameter, so the view keeps the activity reachable
        // until unbind. Debouncing drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XEditText.class);
        target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etRePassword'", XEditText.class);
        // Shares onViewClicked with the verify-code text, so the handler must branch on the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPhone = null;
        target.etVerifyCode = null;
        target.tvGetVerifyCode = null;
        target.etPassword = null;
        target.etRePassword = null;
        target.btnSubmit = null;
        target.titleBar = null;

        // Needed because each listener references the activity directly.
        tvGetVerifyCodeView.setOnClickListener(null);
        tvGetVerifyCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
