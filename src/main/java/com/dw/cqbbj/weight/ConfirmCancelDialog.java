/*
 * Shows a confirm dialog for a cancellation, fills its text views from a PieceCancelBean and
 * reports a confirm tap through the MyClick callback. The constructor only stores the listener and
 * the bean. onCreate inflates the layout and lets ButterKnife bind the annotated fields before
 * writing any value, so the view fields are null until then.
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
import com.dw.cqbbj.bean.PieceCancelBean;
import com.loper7.pricetextviewlibrary.PriceTextView;

public class ConfirmCancelDialog extends Dialog {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_percent)
    PriceTextView tvPercent;
    @BindView(R.id.tv_back)
    PriceTextView tvBack;
    @BindView(R.id.tv_recevie)
    TextView tvRecevie;
    MyClick click;
    PieceCancelBean data;

    public ConfirmCancelDialog(@NonNull Context context, MyClick click, PieceCancelBean data) {
        super(context, R.style.payDialog);
        this.click = click;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_confirm);
        ButterKnife.bind(this);
        tvCount.setText(data.getBuy_num());
        tvPrice.setText(data.getPrice());
        tvRecevie.setText(data.getBuyed_num());
        // The tax line is the amount followed by the percentage in brackets, so 12 and 5 show as
        // "12(5%)".
        tvPercent.setText(data.getTax_integral() + "(" + data.getTax_percent() + "%)");
        tvBack.setText(data.getRefund_integral() + "积分");
    }

    @OnClick({R.id.btn_submit, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // With no listener, the submit button does nothing and the dialog stays open; only
                // the close icon dismisses it then.
                if (click != null) {
                    click.sure();
                    this.dismiss();
                }
                break;
            case R.id.img_close:
                this.dismiss();
                break;
        }
    }

    public interface MyClick {
        void sure();
    }
}
