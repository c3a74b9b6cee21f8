/*
 * Shows an exchange confirm dialog whose title and three rows come from a PartExchangeDetailsBean,
 * and passes a confirm tap on to MyClick. Values are written in onCreate after ButterKnife binds
 * the fields. The row views are fixed, so the dialog shows the first three entries of the part
 * list and no others.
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
import com.dw.cqbbj.bean.PartExchangeDetailsBean;

public class ConfirmExchangeDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_des0)
    TextView tvDes0;
    @BindView(R.id.tv_des1)
    TextView tvDes1;
    @BindView(R.id.tv_des2)
    TextView tvDes2;

    MyClick click;
    PartExchangeDetailsBean data;

    public ConfirmExchangeDialog(@NonNull Context context, MyClick click, PartExchangeDetailsBean data) {
        super(context, R.style.payDialog);
        this.click = click;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_confirm);
        ButterKnife.bind(this);

        tvTitle.setText(data.getName());
        // Row i pairs entry i's term number with its name, for i from 0 to 2. The list must hold
        // at least three entries or these get calls fail, and any entry after the third is not
        // shown.
        tvCount.setText(data.getPart_list().get(0).getTerm_num());
        tvCount1.setText(data.getPart_list().get(1).getTerm_num());
        tvCount2.setText(data.getPart_list().get(2).getTerm_num());
        tvDes0.setText(data.getPart_list().get(0).getName());
        tvDes1.setText(data.getPart_list().get(1).getName());
        tvDes2.setText(data.getPart_list().get(2).getName());
    }

    @OnClick({R.id.btn_submit, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Dismissal follows the callback, so sure() runs while the dialog is still
                // showing; with a null listener the submit tap is ignored.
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
