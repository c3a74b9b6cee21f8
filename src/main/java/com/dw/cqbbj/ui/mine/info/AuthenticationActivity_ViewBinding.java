/*
 * Connects AuthenticationActivity's annotated fields to views in the inflated layout and sends
 * clicks on four of them to onViewClicked. The constructor finds each view by id and casts it to
 * the field's type, keeping the clickable views so that unbind can detach their listeners. unbind
 * nulls the activity's fields and these references and works only once: a second call throws
 * IllegalStateException.
 */
package com.dw.cqbbj.ui.mine.info;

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
import com.loper7.layout.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View ivCardZView;
    private View ivCardFView;
    private View btnSubmitView;
    private View linearErrorMessageView;

    @UiThread
    public AuthenticationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing from the
        // layout or is not of the requested type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", XEditText.class);
        target.editCardCode = Utils.findRequiredViewAsType(source, R.id.edit_cardCode, "field 'editCardCode'", XEditText.class);
        // Reused for each clickable view: it is found once, cast into the field, then given the
        // shared click handler.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_cardZ, "field 'ivCardZ' and method 'onViewClicked'");
        target.ivCardZ = Utils.castView(view, R.id.iv_cardZ, "field 'ivCardZ'", ImageView.class);
        ivCardZView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cardF, "field 'ivCardF' and method 'onViewClicked'");
        target.ivCardF = Utils.castView(view, R.id.iv_cardF, "field 'ivCardF'", ImageView.class);
        ivCardFView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view under iv_authRemark is cast to TextView, so the layout element with that id
        // must be a TextView.
        target.tvAuthRemark = Utils.findRequiredViewAsType(source, R.id.iv_authRemark, "field 'tvAuthRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearCard = Utils.findRequiredViewAsType(source, R.id.linear_card, "field 'linearCard'", LinearLayout.class);
        target.linearRemark = Utils.findRequiredViewAsType(source, R.id.linear_remark, "field 'linearRemark'", LinearLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_errorMessage, "field 'tvErrorMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_errorMessage, "field 'linearErrorMessage' and method 'onViewClicked'");
        target.linearErrorMessage = Utils.castView(view, R.id.linear_errorMessage, "field 'linearErrorMessage'", LinearLayout.class);
        linearErrorMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.editName = null;
        target.editCardCode = null;
        target.ivCardZ = null;
        target.ivCardF = null;
        target.tvAuthRemark = null;
        target.btnSubmit = null;
        target.linearCard = null;
        target.linearRemark = null;
        target.tvErrorMessage = null;
        target.linearErrorMessage = null;
        target.loadingLayout = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the activity.
        ivCardZView.setOnClickListener(null);
        ivCardZView = null;
        ivCardFView.setOnClickListener(null);
        ivCardFView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        linearErrorMessageView.setOnClickListener(null);
        linearErrorMessageView = null;

        // Clearing target marks the binding as released.
        this.target = null;
    }
}
