/*
 * Binds a RechargeActivity's recharge form: title bar, balance text, amount input, two choice
 * indicator images, two payment rows and a submit button, eight fields in all. The btnAlipay row,
 * the btnWechatpay row and the submit button each get a debounced listener that calls
 * onViewClicked with the tapped view. unbind clears the eight fields, detaches the three
 * listeners, and refuses a second call.
 */
package com.dw.cqbbj.ui.mine.property.wallet.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
    protected T target;

    /**
     * These three references exist only so unbind can reach the clickable views after the target's
     * own fields have been nulled.
     */
    private View btnAlipayView;
    private View btnWechatpayView;
    private View btnSubmitView;

    @UiThread
    public RechargeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        // editRechargePrice is a plain EditText, so this binding adds no restriction on what
        // amount can be typed.
        target.editRechargePrice = Utils.findRequiredViewAsType(source, R.id.edit_rechargePrice, "field 'editRechargePrice'", EditText.class);
        // The indicator images carry no listener; taps are received by btnAlipay and btnWechatpay
        // instead.
        target.ivChooseAlilay = Utils.findRequiredViewAsType(source, R.id.iv_chooseAlilay, "field 'ivChooseAlilay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
        target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", LinearLayout.class);
        btnAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivChooseWechatpay = Utils.findRequiredViewAsType(source, R.id.iv_chooseWechatpay, "field 'ivChooseWechatpay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_wechatpay, "field 'btnWechatpay' and method 'onViewClicked'");
        target.btnWechatpay = Utils.castView(view, R.id.btn_wechatpay, "field 'btnWechatpay'", LinearLayout.class);
        btnWechatpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btnSubmit is a TextView that acts as a button, so the id must resolve to that class or a
        // subclass.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvBalance = null;
        target.editRechargePrice = null;
        target.ivChooseAlilay = null;
        target.btnAlipay = null;
        target.ivChooseWechatpay = null;
        target.btnWechatpay = null;
        target.btnSubmit = null;

        // Each anonymous listener captures target, so leaving it attached would keep the activity
        // reachable from its views.
        btnAlipayView.setOnClickListener(null);
        btnAlipayView = null;
        btnWechatpayView.setOnClickListener(null);
        btnWechatpayView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
