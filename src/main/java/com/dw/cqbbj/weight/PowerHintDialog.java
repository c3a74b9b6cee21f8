/*
 * A dialog that shows the dialog_power_hint layout and closes itself when the img_close view is
 * tapped.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;

/**
 * 提示对方已隐藏能量值
 */
public class PowerHintDialog extends Dialog {

    public PowerHintDialog(@NonNull Context context) {
        // Uses the payDialog style, which the other dialogs in this package also pass to super.
        super(context, R.style.payDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_power_hint);
        // bind must follow setContentView, because it looks up img_close in the content view that
        // has just been set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }
}
