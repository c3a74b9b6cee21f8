/*
 * Shows a payment dialog for an EnergyPayData order, with Ali, WeChat, balance and points as the
 * payment methods. onCreate fills in the amount, balance and points from data. Row taps go through
 * setType, which records the code and swaps the check images and the amount text. Balance and
 * points are only selectable after a numeric check against the order. The pay button reports the
 * current code to the callback and closes the dialog.
 */
package com.dw.cqbbj.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.EnergyPayData;
import com.loper7.pricetextviewlibrary.PriceTextView;

public class PowerPayDialog extends Dialog {

    @BindView(R.id.tv_amount)
    PriceTextView tvAmount;
    @BindView(R.id.img_close)
    ImageView imgClose;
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
    @BindView(R.id.img_balance)
    ImageView imgBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.img_point)
    ImageView imgPoint;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Method code set only through setType: 1 Ali, 2 WeChat, 3 balance, 4 points. Its starting
     * value of 1 is what pay reports if no row was tapped.
     */
    int payType = 1;
    MyClick click;
    EnergyPayData data;

    public PowerPayDialog(@NonNull Context context, EnergyPayData data, MyClick click) {
        super(context, R.style.payDialog);
        this.click = click;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_power_pay);
        ButterKnife.bind(this);

        // When data is null, the texts from the layout are left as they are.
        if (data != null) {
            tvAmount.setText("￥" + data.getPayAmt());
            tvBalance.setText("（可用余额:￥" + data.getBalance() + "）");
            tvPoint.setText("（可用积分:" + data.getHaveIntegral() + "）");
        }
    }

    @OnClick({R.id.img_close, R.id.ll_ali, R.id.ll_balance, R.id.ll_point, R.id.ll_wechat, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing reports nothing to the callback.
            case R.id.img_close:
                dismiss();
                break;
            case R.id.ll_ali:
                setType(1);
                break;
            case R.id.ll_balance:
                // Both strings are parsed with Float.valueOf before comparing. A balance of "10.5"
                // against a pay amount of "8" selects balance, while "5" against "8", or null
                // data, shows the insufficient-balance toast and keeps the current method.
                if (data != null && Float.valueOf(data.getBalance()) >= Float.valueOf(data.getPayAmt())) {
                    setType(3);
                } else {
                    Toast.makeText(getContext(), "余额不足，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.ll_point:
                // Same check for points: the held points must be at least the points cost, for
                // example "200" against "150" selects points. Null data gives the toast.
                if (data != null && Float.valueOf(data.getHaveIntegral()) >= Float.valueOf(data.getPayIntegral())) {
                    setType(4);
                } else {
                    Toast.makeText(getContext(), "积分不足，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_wechat:
                setType(2);
                break;
            // Reports whatever code was selected last, then dismisses. The dialog closes even when
            // no callback was given.
            case R.id.tv_pay:
                if (click != null) {
                    click.pay(payType);
                }
                dismiss();
                break;
        }
    }

    /**
     * Records the method, resets all four marks to unchecked, then checks the chosen one. Codes 1
     * to 3 show the money amount with a currency sign. Code 4 shows the points cost with no sign.
     * Ali and WeChat keep the amount's text when data is null; balance and points need data.
     */
    public void setType(int type) {
        payType = type;
        imgAli.setImageResource(R.mipmap.ic_pay_nor);
        imgWechat.setImageResource(R.mipmap.ic_pay_nor);
        imgBalance.setImageResource(R.mipmap.ic_pay_nor);
        imgPoint.setImageResource(R.mipmap.ic_pay_nor);

        switch (payType) {
            case 1:
                imgAli.setImageResource(R.mipmap.ic_pay_checked);
                tvTips.setText("支付金额");
                if (data != null) tvAmount.setText("￥" + data.getPayAmt());
                break;
            case 2:
                imgWechat.setImageResource(R.mipmap.ic_pay_checked);
                tvTips.setText("支付金额");
                if (data != null) tvAmount.setText("￥" + data.getPayAmt());
                break;
            case 3:
                imgBalance.setImageResource(R.mipmap.ic_pay_checked);
                tvTips.setText("支付金额");
                tvAmount.setText("￥" + data.getPayAmt());
                break;
            case 4:
                imgPoint.setImageResource(R.mipmap.ic_pay_checked);
                tvTips.setText("消耗积分");
                tvAmount.setText(data.getPayIntegral());
                break;
        }
    }

    public interface MyClick {
        public void pay(int payType);
    }
}
