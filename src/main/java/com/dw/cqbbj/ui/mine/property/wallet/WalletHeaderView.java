/*
 * Wallet header page that shows a formatted balance and reports withdraw, bank card and recharge
 * taps to a listener. It inflates its layout as its single child and binds views and clicks
 * against it. setData stores the raw balance and shows it formatted, and the withdraw and recharge
 * callbacks pass on that stored raw value.
 */
package com.dw.cqbbj.ui.mine.property.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.loper7.base.utils.HUtil;

public class WalletHeaderView extends LinearLayout {

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_bankCard)
    TextView tvBankCard;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    /**
     * Raw balance as last passed to setData, not the formatted text. It starts at 0.00, so a tap
     * before any data arrives still sends a value.
     */
    private String balance = "0.00";

    private OnHandlerListener onHandlerListener;



    public WalletHeaderView(Context context) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.header_wallet, this, false);
        ButterKnife.bind(this, inflate);
        addView(inflate);
    }

    public void setData(String money) {
        this.balance = money;
        tvBalance.setText(HUtil.double2String(money));
    }

    @OnClick({R.id.tv_withdraw, R.id.tv_bankCard, R.id.tv_recharge})
    public void onViewClicked(View view) {
        // Taps with no listener set are dropped, and the bank card tap carries no amount.
        switch (view.getId()) {
            case R.id.tv_withdraw:
                if (onHandlerListener != null)
                    onHandlerListener.onClickWithdraw(balance);
                break;
            case R.id.tv_bankCard:
                if (onHandlerListener != null)
                    onHandlerListener.onClickBankCard();
                break;
            case R.id.tv_recharge:
                if (onHandlerListener != null)
                    onHandlerListener.onClickRecharge(balance);
                break;
        }
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public  interface OnHandlerListener{
        void onClickWithdraw(String money);
        void onClickBankCard();
        void onClickRecharge(String money);
    }
}
