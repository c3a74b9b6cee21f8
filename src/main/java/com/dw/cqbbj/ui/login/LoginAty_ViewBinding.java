/*
 * Binds thirteen views from source onto a LoginAty and forwards taps on six of them to its single
 * onViewClicked method. Seven fields with no listener (titleBar, the three EditTexts, llInvate,
 * imgPwd and cbXieyi) are found and cast in one step. Each clickable view is found once, cast into
 * its field, saved here and given a debouncing listener. The constructor throws at the first
 * missing or mistyped id. unbind must be called once: it nulls the thirteen fields, detaches the
 * six listeners and then drops target.
 */
package com.dw.cqbbj.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class LoginAty_ViewBinding<T extends LoginAty> implements Unbinder {
    protected T target;

    /**
     * One saved view per click listener, six in all. They match the six setOnClickListener calls
     * below and the six removals in unbind, so adding a clickable view means changing all three
     * places.
     */
    private View tvCodeView;
    private View tvCommitView;
    private View tvForgetView;
    private View tvXieyiView;
    private View imgWechatView;
    private View imgQqView;

    @UiThread
    public LoginAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // The anonymous listener captures the constructor parameter target, not this.target. It
        // therefore keeps calling the activity even after unbind clears this.target, and only
        // removing the listener in unbind stops it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        tvForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // edtInvate and llInvate are bound as plain fields with no listener, so unbind only nulls
        // them.
        target.edtInvate = Utils.findRequiredViewAsType(source, R.id.edt_invate, "field 'edtInvate'", EditText.class);
        target.llInvate = Utils.findRequiredViewAsType(source, R.id.ll_invate, "field 'llInvate'", LinearLayout.class);
        target.imgPwd = Utils.findRequiredViewAsType(source, R.id.img_pwd, "field 'imgPwd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
        target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        tvXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgWechat and imgQq, like the four texts above, call the same onViewClicked, which
        // receives the tapped view as its only argument.
        view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
        target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
        imgWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_qq, "field 'imgQq' and method 'onViewClicked'");
        target.imgQq = Utils.castView(view, R.id.img_qq, "field 'imgQq'", ImageView.class);
        imgQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // cbXieyi gets no listener here, so toggling the checkbox is not routed to onViewClicked;
        // only its field is set.
        target.cbXieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cbXieyi'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target here means this binding was already unbound, and the call fails instead of
        // touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvCode = null;
        target.edtMobile = null;
        target.edtPwd = null;
        target.tvCommit = null;
        target.tvForget = null;
        target.edtInvate = null;
        target.llInvate = null;
        target.imgPwd = null;
        target.tvXieyi = null;
        target.imgWechat = null;
        target.imgQq = null;
        target.cbXieyi = null;

        // The listener removals come after the fields are nulled. The order between the two groups
        // does not matter, because the saved views are references separate from the activity
        // fields.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
        tvXieyiView.setOnClickListener(null);
        tvXieyiView = null;
        imgWechatView.setOnClickListener(null);
        imgWechatView = null;
        imgQqView.setOnClickListener(null);
        imgQqView = null;

        // Cleared last, this null is what makes a second unbind throw at the check above.
        this.target = null;
    }
}
