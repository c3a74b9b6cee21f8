/*
 * Shows a hint dialog whose only action, the sure button, tells the callback and then closes the
 * dialog.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;

public class PieceHintDialog extends Dialog {

    MyClick click;

    public PieceHintDialog(@NonNull Context context, MyClick click) {
        super(context, R.style.payDialog);
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_piece_hint);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // Both the callback and the dismiss sit inside the null check, so with no callback the
        // sure button does nothing and the dialog stays open.
        if (click != null) {
            click.sure();
            dismiss();
        }
    }

    public interface MyClick {
        public void sure();
    }
}
