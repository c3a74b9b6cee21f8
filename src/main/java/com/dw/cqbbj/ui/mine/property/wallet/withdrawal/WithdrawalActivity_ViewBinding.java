/*
 * Connects a WithdrawalActivity to the views of its layout through ButterKnife. The constructor
 * looks up each view under the given root by resource id and stores it in a field of the activity.
 * It also sends clicks on the withdraw-all, receiving-bank and submit views to the activity's
 * onViewClicked. unbind undoes all of this exactly once, clearing the activity's fields and the
 * three click listeners, and a second call throws. The constructor must run before the activity
 * reads any bound field.
 */
package com.dw.cqbbj.ui.mine.property.wallet.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

/**
 * The type parameter lets subclasses of WithdrawalActivity use this binding too; because the
 * fields are written directly, they must be visible from this package.
 */
public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses the null to detect a repeated call.
     */
    protected T target;

    /**
     * Keeps the raw clickable view, so unbind can still remove its listener after the typed field
     * on the activity has been nulled.
     */
    private View btnWithdrawalAllView;
    private View btnReceiveBankView;
    private View btnSubmitView;

    /**
     * Every lookup is required: a missing id or a view of another class makes ButterKnife throw,
     * and the quoted text names the field and method in the message. Fields bound before a failing
     * lookup stay set.
     */
    @UiThread
    public WithdrawalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view, which is looked up once, cast into the field and then
        // given a listener.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_withdrawalAll, "field 'btnWithdrawalAll' and method 'onViewClicked'");
        target.btnWithdrawalAll = Utils.castView(view, R.id.btn_withdrawalAll, "field 'btnWithdrawalAll'", TextView.class);
        btnWithdrawalAllView = view;
        // The listener captures the final constructor parameter target, not this.target, so the
        // view keeps the activity reachable until unbind clears it. DebouncingOnClickListener
        // drops repeat clicks that arrive while an earlier one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call this same method, so onViewClicked has to tell
                // them apart, for example by p0.getId().
                target.onViewClicked(p0);
            }
        });
        target.editWithdrawalPrice = Utils.findRequiredViewAsType(source, R.id.edit_withdrawalPrice, "field 'editWithdrawalPrice'", EditText.class);
        target.tvReceiveAlert = Utils.findRequiredViewAsType(source, R.id.tv_receiveAlert, "field 'tvReceiveAlert'", TextView.class);
        target.ivReceiveBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_receiveBankLogo, "field 'ivReceiveBankLogo'", ImageView.class);
        target.tvReceiveBankName = Utils.findRequiredViewAsType(source, R.id.tv_receiveBankName, "field 'tvReceiveBankName'", TextView.class);
        target.tvReceiveBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_receiveBankNumber, "field 'tvReceiveBankNumber'", TextView.class);
        target.linearReceiveBankInfo = Utils.findRequiredViewAsType(source, R.id.linear_receiveBankInfo, "field 'linearReceiveBankInfo'", LinearLayout.class);
        // The receiving-bank entry is cast to RelativeLayout, so the layout element with this id
        // must be a RelativeLayout or a subclass of it.
        view = Utils.findRequiredView(source, R.id.btn_receive_bank, "field 'btnReceiveBank' and method 'onViewClicked'");
        target.btnReceiveBank = Utils.castView(view, R.id.btn_receive_bank, "field 'btnReceiveBank'", RelativeLayout.class);
        btnReceiveBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is null only after an earlier unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Later use of these fields in the activity will see null.
        target.titleBar = null;
        target.tvBalance = null;
        target.btnWithdrawalAll = null;
        target.editWithdrawalPrice = null;
        target.tvReceiveAlert = null;
        target.ivReceiveBankLogo = null;
        target.tvReceiveBankName = null;
        target.tvReceiveBankNumber = null;
        target.linearReceiveBankInfo = null;
        target.btnReceiveBank = null;
        target.btnSubmit = null;
        target.tvDesc = null;

        // Needed because each listener reaches the activity through the captured target, not
        // through this.target.
        btnWithdrawalAllView.setOnClickListener(null);
        btnWithdrawalAllView = null;
        btnReceiveBankView.setOnClickListener(null);
        btnReceiveBankView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        // Marks the binding as spent.
        this.target = null;
    }
}
