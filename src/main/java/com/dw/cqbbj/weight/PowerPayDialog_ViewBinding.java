/*
 * Connects a PowerPayDialog to its layout. The constructor stores fourteen views in the dialog's
 * fields. Six of them, the close image, the Alipay, WeChat, balance and point rows, and the pay
 * button, get debounced listeners that all call onViewClicked(View). The icons, the balance and
 * point texts, the amount and the tips are bound as fields only. unbind clears every field,
 * detaches the six listeners and nulls target, in that order, and may run only once.
 */
package com.dw.cqbbj.weight;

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
import com.loper7.pricetextviewlibrary.PriceTextView;

public class PowerPayDialog_ViewBinding<T extends PowerPayDialog> implements Unbinder {
    protected T target;

    private View imgCloseView;
    private View llAliView;
    private View llWechatView;
    private View tvPayView;
    private View llBalanceView;
    private View llPointView;

    @UiThread
    public PowerPayDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // tvAmount is a PriceTextView from an external library, and the type check fails if the
        // layout uses a different class.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", PriceTextView.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The icon gets no listener of its own: a tap on it lands on its row's listener bound just
        // below.
        target.imgAli = Utils.findRequiredViewAsType(source, R.id.img_ali, "field 'imgAli'", ImageView.class);
        // findRequiredView gets the view once, and that same object is cast into the field, kept
        // for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
        target.llAli = Utils.castView(view, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        llAliView = view;
        // As with every clickable view here, the handler receives the clicked view, and the dialog
        // has to branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The WeChat option follows the same layout as the Alipay one: an icon field plus a
        // clickable row.
        target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        llWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pay button shares the handler with the option rows, so one onViewClicked handles
        // both choosing a method and paying.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The balance option also has a text field besides its icon, which the point option below
        // has as well.
        target.imgBalance = Utils.findRequiredViewAsType(source, R.id.img_balance, "field 'imgBalance'", ImageView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
        target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        llBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each option row is looked up after its icon and text, but the order of lookups does not
        // matter because every view comes from the same source.
        target.imgPoint = Utils.findRequiredViewAsType(source, R.id.img_point, "field 'imgPoint'", ImageView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_point, "field 'llPoint' and method 'onViewClicked'");
        target.llPoint = Utils.castView(view, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
        llPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvTips is bound last and has no click.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // This guard turns a repeated unbind into an IllegalStateException instead of a
        // NullPointerException on the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the dialog drop its views, and the dialog's code reads them as
        // null after this point.
        target.tvAmount = null;
        target.imgClose = null;
        target.imgAli = null;
        target.llAli = null;
        target.imgWechat = null;
        target.llWechat = null;
        target.tvPay = null;
        target.imgBalance = null;
        target.tvBalance = null;
        target.llBalance = null;
        target.imgPoint = null;
        target.tvPoint = null;
        target.llPoint = null;
        target.tvTips = null;

        // Each anonymous listener holds target, so it must be removed before the stored view
        // reference is dropped.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        llAliView.setOnClickListener(null);
        llAliView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        llBalanceView.setOnClickListener(null);
        llBalanceView = null;
        llPointView.setOnClickListener(null);
        llPointView = null;

        // A null target marks the binding as cleared for the guard above.
        this.target = null;
    }
}
