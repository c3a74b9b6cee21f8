/*
 * Presents three visibility choices in a dialog. Each button reports its numeric code and label to
 * the callback and then closes the dialog.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;

public class PowerChooseDialog extends Dialog {
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_hide)
    TextView tvHide;
    @BindView(R.id.tv_show)
    TextView tvShow;
    MyClick click;

    public PowerChooseDialog(@NonNull Context context, MyClick click) {
        super(context, R.style.payDialog);
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_power);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_hide, R.id.tv_pay, R.id.tv_show})
    public void onViewClicked(View view) {
        // The codes run opposite to the layout names: tv_hide sends 3, tv_pay sends 2 and tv_show
        // sends 1. The dialog closes in every case, even when no callback was given.
        switch (view.getId()) {
            case R.id.tv_hide:
                if (click != null) {
                    click.sure(3,"完全隐藏");
                }
                dismiss();
                break;
            case R.id.tv_pay:
                if (click != null) {
                    click.sure(2,"允许查询");
                }
                dismiss();
                break;
            case R.id.tv_show:
                if (click != null) {
                    click.sure(1,"完全公开");
                }
                dismiss();
                break;
        }
    }

    public interface MyClick {
        public void sure(int type,String name);
    }
}
