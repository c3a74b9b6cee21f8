/*
 * Binds three EditText inputs, a title bar and two tappable texts from source onto a
 * BindMoblieAty. The tappable texts, tv_code and tv_commit, are stored on the activity and also
 * forward each tap to its onViewClicked with the tapped view. Lookups run in the order written and
 * stop at the first id missing from source, leaving earlier fields set. unbind clears all six
 * fields and both listeners, and may run only once.
 */
package com.dw.cqbbj.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class BindMoblieAty_ViewBinding<T extends BindMoblieAty> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are held apart from the activity fields, so unbind can still detach
     * their listeners after nulling those fields.
     */
    private View tvCodeView;
    private View tvCommitView;

    @UiThread
    public BindMoblieAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        // findRequiredView and castView split what findRequiredViewAsType does in one call, so the
        // raw view is available for the listener and the saved field.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.edtInvate = Utils.findRequiredViewAsType(source, R.id.edt_invate, "field 'edtInvate'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtMobile = null;
        target.tvCode = null;
        target.tvCommit = null;
        target.titleBar = null;
        target.edtInvate = null;
        target.edtPwd = null;

        // Each listener is detached before its reference is dropped. Reversing these two lines
        // would call setOnClickListener on null and throw.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        this.target = null;
    }
}
