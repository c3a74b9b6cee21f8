/*
 * Binds an InvitationActivity to its layout. It stores nine views in the activity's fields and
 * sends clicks on four share entries to its onViewClicked. unbind clears the fields and those four
 * listeners, and it throws if called again.
 */
package com.dw.cqbbj.ui.mine.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class InvitationActivity_ViewBinding<T extends InvitationActivity> implements Unbinder {
    protected T target;

    /**
     * Raw views kept so unbind can remove their listeners after the typed fields are nulled.
     */
    private View btnShareWechatView;
    private View btnShareWechatCircleView;
    private View btnShareQqView;
    private View btnShareQzoneView;

    /**
     * Each lookup throws if its id is missing or its view is of another class; fields set before
     * the failure stay set.
     */
    @UiThread
    public InvitationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // Fetched untyped, cast into the field, then given a listener, so one instance serves
        // both.
        view = Utils.findRequiredView(source, R.id.btn_share_wechat, "field 'btnShareWechat' and method 'onViewClicked'");
        target.btnShareWechat = Utils.castView(view, R.id.btn_share_wechat, "field 'btnShareWechat'", TextView.class);
        btnShareWechatView = view;
        // The listener captures the final target parameter, so the view keeps the activity
        // reachable until unbind. Rapid repeat clicks are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The four share views all call this method, so onViewClicked must tell them apart
                // by the view.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_wechatCircle, "field 'btnShareWechatCircle' and method 'onViewClicked'");
        target.btnShareWechatCircle = Utils.castView(view, R.id.btn_share_wechatCircle, "field 'btnShareWechatCircle'", TextView.class);
        btnShareWechatCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_qq, "field 'btnShareQq' and method 'onViewClicked'");
        target.btnShareQq = Utils.castView(view, R.id.btn_share_qq, "field 'btnShareQq'", TextView.class);
        btnShareQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_qzone, "field 'btnShareQzone' and method 'onViewClicked'");
        target.btnShareQzone = Utils.castView(view, R.id.btn_share_qzone, "field 'btnShareQzone'", TextView.class);
        btnShareQzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnShareQrCode is only stored and gets no listener here, unlike the other share views.
        target.btnShareQrCode = Utils.findRequiredViewAsType(source, R.id.btn_share_qrCode, "field 'btnShareQrCode'", TextView.class);
        target.tvInvitationNumber = Utils.findRequiredViewAsType(source, R.id.tv_invitationNumber, "field 'tvInvitationNumber'", TextView.class);
        target.tvEnergyNumber = Utils.findRequiredViewAsType(source, R.id.tv_energyNumber, "field 'tvEnergyNumber'", TextView.class);
        target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integralNumber, "field 'tvIntegralNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.btnShareWechat = null;
        target.btnShareWechatCircle = null;
        target.btnShareQq = null;
        target.btnShareQzone = null;
        target.btnShareQrCode = null;
        target.tvInvitationNumber = null;
        target.tvEnergyNumber = null;
        target.tvIntegralNumber = null;

        // Needed because the listeners hold the activity through the captured target, not through
        // this.target.
        btnShareWechatView.setOnClickListener(null);
        btnShareWechatView = null;
        btnShareWechatCircleView.setOnClickListener(null);
        btnShareWechatCircleView = null;
        btnShareQqView.setOnClickListener(null);
        btnShareQqView = null;
        btnShareQzoneView.setOnClickListener(null);
        btnShareQzoneView = null;

        this.target = null;
    }
}
