/*
 * Shows a confirm dialog with a title, count, price and amount that arrive as ready-made strings,
 * and reports a confirm tap through MyClick. The constructor keeps the strings in fields, and
 * onCreate writes them to the views once ButterKnife has bound them. Nothing is formatted, so
 * callers supply the final text.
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

public class ConfirmPieceDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_amount)
    TextView tvAmount;

    MyClick click;
    String title;
    String count;
    String price;
    String amount;

    public ConfirmPieceDialog(@NonNull Context context, MyClick click, String title, String count, String price, String amount) {
        super(context, R.style.payDialog);
        this.click = click;
        this.title = title;
        this.count = count;
        this.price = price;
        this.amount = amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_piece_confirm);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvCount.setText(count);
        tvPrice.setText(price);
        tvAmount.setText(amount);
    }


    @OnClick({R.id.btn_submit, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The close icon always dismisses, but submit dismisses only when a listener is
                // set, and only after calling it.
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
