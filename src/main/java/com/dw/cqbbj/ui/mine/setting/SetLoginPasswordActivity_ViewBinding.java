/*
 * Binds the three password inputs, the submit text and the title bar of a SetLoginPasswordActivity
 * to its fields, and forwards submit clicks to its onViewClicked. unbind clears all of this once.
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

public class SetLoginPasswordActivity_ViewBinding<T extends SetLoginPasswordActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the submit view, so unbind can detach its listener after btnSubmit is nulled.
     */
    private View btnSubmitView;

    /**
     * Each id must be present and of the stated class, such as XEditText for the three inputs, or
     * ButterKnife throws.
     */
    @UiThread
    public SetLoginPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'etOldPassword'", XEditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", XEditText.class);
        target.etRePassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etRePassword'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        // The listener captures the final target parameter, so the submit view keeps the activity
        // reachable until unbind. Repeat clicks that arrive while one is still being handled are
        // dropped.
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
        // A repeated unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etOldPassword = null;
        target.etPassword = null;
        target.etRePassword = null;
        target.btnSubmit = null;
        target.titleBar = null;

        // Removes the last link from the view back to the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
