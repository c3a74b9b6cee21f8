/*
 * Shows a full-width dialog pinned to the bottom of the screen for picking a payment method among
 * wallet, Ali and WeChat rows. The constructor only stores the amount, balance and callback, and
 * onCreate writes them into the bound views and wires the listeners. Each row tap stores a code in
 * payType and redraws the check marks through setType. The pay button hands the current code to
 * the callback, and the close icon dismisses the dialog and then calls cancel.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;

/**
 * 支付方式Dialog
 */

public class PayTypeDialog extends Dialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.img_amount)
    ImageView imgAmount;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.img_ali)
    ImageView imgAli;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    MyClick click;
    String amount, balnce;
    /**
     * Selected method code, shared by the row listeners, setType and the pay button: 0 is the
     * wallet row, 1 Ali, 2 WeChat. It starts at 1, so tapping pay without touching a row reports
     * 1.
     */
    int payType = 1;

    /**
     * Only stores the values here, because the views are bound in onCreate; the money and balance
     * reach the screen there.
     */
    public PayTypeDialog(Context context, String money, String balnce, MyClick click) {
        super(context, R.style.payDialog);
        this.amount = money;
        this.balnce = balnce;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_type);
        ButterKnife.bind(this);

        // A null or empty balance shows the bare wallet label; a balance of "12.50" shows
        // 钱包(￥12.50).
        if (TextUtils.isEmpty(balnce)) {
            tvAmount.setText("钱包");
        } else {
            tvAmount.setText("钱包(￥" + balnce + ")");
        }
        tvPay.setText("立即支付(￥" + amount + ")");

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                click.cancel();
            }
        });

        // Reports the code but leaves the dialog open, so the callback decides whether and when to
        // dismiss it.
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onType(payType);
            }
        });

        llAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                setType();
            }
        });

        llAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                setType();
            }
        });

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                setType();
            }
        });

        // Set after setContentView: the window spans the full width and sits at the bottom edge.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(p);
    }


    /**
     * Hides all three marks first so only one is ever visible; a payType outside 0 to 2 leaves all
     * of them hidden.
     */
    void setType() {
        imgAmount.setVisibility(View.INVISIBLE);
        imgAli.setVisibility(View.INVISIBLE);
        imgWechat.setVisibility(View.INVISIBLE);

        switch (payType) {
            case 0:
                imgAmount.setVisibility(View.VISIBLE);
                break;
            case 1:
                imgAli.setVisibility(View.VISIBLE);
                break;
            case 2:
                imgWechat.setVisibility(View.VISIBLE);
                break;
        }
    }

    public interface MyClick {
        public void onType(int type);

        public void cancel();
    }
}
