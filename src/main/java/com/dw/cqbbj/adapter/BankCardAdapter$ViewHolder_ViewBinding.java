/*
 * Connects a bank card row holder to its views. The constructor looks up the logo image and three
 * text views in the row by id and assigns them to the holder's fields. It fails with an exception
 * if any of them is missing or of the wrong class. unbind clears those fields and the held target,
 * so it can run only once.
 */
package com.dw.cqbbj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class BankCardAdapter$ViewHolder_ViewBinding<T extends BankCardAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BankCardAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class,
        // and the quoted text names the field in that error.
        target.ivReceiveBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_receiveBankLogo, "field 'ivReceiveBankLogo'", ImageView.class);
        target.tvReceiveBankName = Utils.findRequiredViewAsType(source, R.id.tv_receiveBankName, "field 'tvReceiveBankName'", TextView.class);
        target.tvReceiveBankType = Utils.findRequiredViewAsType(source, R.id.tv_receiveBankType, "field 'tvReceiveBankType'", TextView.class);
        target.tvBankCardNumberEnd = Utils.findRequiredViewAsType(source, R.id.tv_bankCardNumberEnd, "field 'tvBankCardNumberEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivReceiveBankLogo = null;
        target.tvReceiveBankName = null;
        target.tvReceiveBankType = null;
        target.tvBankCardNumberEnd = null;

        this.target = null;
    }
}
