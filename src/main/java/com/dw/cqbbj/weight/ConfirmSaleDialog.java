/*
 * Shows a sale confirm dialog with a title, a count and two point amounts, and reports a confirm
 * tap through MyClick. The constructor keeps the raw strings. onCreate binds the views with
 * ButterKnife and adds the display decoration, so the shown text differs from the values passed
 * in.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.loper7.pricetextviewlibrary.PriceTextView;

public class ConfirmSaleDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_total)
    PriceTextView tvTotal;
    @BindView(R.id.tv_amount)
    PriceTextView tvAmount;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;


    MyClick click;
    String title;
    String count;
    String totalAmount;
    String amount;

    public ConfirmSaleDialog(@NonNull Context context, MyClick click, String title, String count, String totalAmount, String amount) {
        super(context, R.style.payDialog);
        this.click = click;
        this.title = title;
        this.count = count;
        this.totalAmount = totalAmount;
        this.amount = amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sale_confirm);
        ButterKnife.bind(this);
        // Both amounts get the points suffix and the count gets a leading minus, so count "3" with
        // amounts "300" and "250" shows as "-3", "300积分" and "250积分"; a count that already carries
        // a sign would show two signs.
        tvTotal.setText(totalAmount + "积分");
        tvAmount.setText(amount + "积分");
        tvCount.setText("-" + count);
        tvTitle.setText(title);
    }

    @OnClick({R.id.btn_submit, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // As in the other confirm dialogs, sure() runs before dismiss, and a null listener
                // leaves the dialog open.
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
