/*
 * Lets the user withdraw wallet balance to a chosen bank card after entering a pay password. The
 * card is picked on BankCardActivity under request code 10, then stored by onActivityResult, which
 * also fills in the receiving-bank row. Submit runs its checks in order: card chosen, positive
 * amount, at least the account's minimum, and pay password set. Only after all of them pass does
 * it open the password dialog, whose password goes to the presenter together with the card id and
 * amount. The presenter reports back through withdrawalSuccess, which returns RESULT_OK and closes
 * the screen.
 */
package com.dw.cqbbj.ui.mine.property.wallet.withdrawal;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.BankCardBean;
import com.dw.cqbbj.presenter.WithdrawalCollection;
import com.dw.cqbbj.ui.mine.property.wallet.bank.BankCardActivity;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.weight.AlertDialog;
import com.dw.cqbbj.weight.selector.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

public class WithdrawalActivity extends BaseMvpActivity<WithdrawalCollection.View, WithdrawalCollection.Presenter>
        implements WithdrawalCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_withdrawalAll)
    TextView btnWithdrawalAll;
    @BindView(R.id.edit_withdrawalPrice)
    EditText editWithdrawalPrice;
    @BindView(R.id.tv_receiveAlert)
    TextView tvReceiveAlert;
    @BindView(R.id.iv_receiveBankLogo)
    ImageView ivReceiveBankLogo;
    @BindView(R.id.tv_receiveBankName)
    TextView tvReceiveBankName;
    @BindView(R.id.tv_receiveBankNumber)
    TextView tvReceiveBankNumber;
    @BindView(R.id.linear_receiveBankInfo)
    LinearLayout linearReceiveBankInfo;
    @BindView(R.id.btn_receive_bank)
    RelativeLayout btnReceiveBank;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Balance string from the "balance" extra; it is shown in the header and copied into the
     * amount field by the withdraw-all button.
     */
    private String balance;
    /**
     * Null until the card picker returns a card; submit refuses to continue while it is null.
     */
    private BankCardBean bankCard;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initData() {
        balance = getIntent().getStringExtra("balance");
    }

    @Override
    protected void initView() {
        tvBalance.setText("钱包余额：" + balance);
        InputUtils.setLimitInputDecimal(editWithdrawalPrice);
        // The withdrawal notes come as HTML from the logged-in user's info and are appended under
        // a fixed grey heading.
        tvDesc.setText(Html.fromHtml("<font size=\"18px\" color=\"#666666\">提现说明</font><br/>" +
                LoginManager.getInstance().getUserInfoBean().getWithdraw_remark()));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_receive_bank, R.id.btn_submit, R.id.btn_withdrawalAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_receive_bank:
                // Request code 10 must match the check in onActivityResult, or the chosen card is
                // ignored.
                BankCardActivity.choose(backHelper, 10);
                break;
            case R.id.btn_withdrawalAll:
                // An empty or non-positive balance only shows a warning; otherwise the whole
                // balance string is put into the amount field unchanged.
                if (TextUtils.isEmpty(balance) || Double.parseDouble(balance) <= 0) {
                    showWarningMessage("您的可提现余额为0元");
                } else {
                    editWithdrawalPrice.setText(balance);
                }
                break;
            case R.id.btn_submit:
                if (bankCard == null) {
                    showWarningMessage("请选择收款银行");
                } else if (TextUtils.isEmpty(HUtil.ValueOf(editWithdrawalPrice)) ||
                        Double.parseDouble(HUtil.ValueOf(editWithdrawalPrice)) <= 0) {
                    showWarningMessage("请输入提现金额");
                } else if (Double.parseDouble(HUtil.ValueOf(editWithdrawalPrice)) < Double.parseDouble(LoginManager.getInstance().getUserInfoBean
                        ().getWithdraw_lowest())) {
                    showWarningMessage("最低提现金额为" + LoginManager.getInstance().getUserInfoBean().getWithdraw_lowest() + "元");
                } else if (LoginManager.getInstance().getLogin().getHasPay() != 1) {
                    // 未设置支付密码
                    new AlertDialog(context).setAlertIconRes(R.mipmap.ic_alert_no_pay)
                            .setAlertContent("亲，你还没有设置支付密码呢")
                            .setCelable(true)
                            .setOnHandlerListener("立即前往", new AlertDialog.OnHandlerListener() {
                                @Override
                                public void onClick() {
                                    // Reached when getHasPay is not 1, meaning no pay password is
                                    // recorded; the dialog sends the user to set one instead of
                                    // withdrawing.
                                    backHelper.forward(SetPayPasswordActivity.class);
                                }
                            }).show();
                } else {
                    HSelector.payPassword(context, new HSelector.DialogListener.OnPassword() {
                        @Override
                        public void onPasswordFinish(android.support.v7.app.AlertDialog dialog, String pwd) {
                            // The amount is read from the field at this moment, not when the
                            // checks above ran.
                            presenter.withdrawCash(bankCard.getId(), HUtil.ValueOf(editWithdrawalPrice), pwd);
                        }

                        @Override
                        public void onForget() {
                            // A forgotten password leads to the same screen used to set one.
                            backHelper.forward(SetPayPasswordActivity.class);
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            bankCard = (BankCardBean) data.getSerializableExtra("card");
            String bankCode;
            // Only the last four characters of the bank code are shown. For example,
            // "6222021234567890" becomes "7890" and displays as "尾号7890", while a code of four or
            // fewer characters is shown whole.
            if (bankCard.getBank_code().length() > 4) {
                bankCode = bankCard.getBank_code().substring(bankCard.getBank_code().length() - 4, bankCard.getBank_code().length());
            } else {
                bankCode = bankCard.getBank_code();
            }
            // Swaps the placeholder prompt for the card row once a card is chosen.
            linearReceiveBankInfo.setVisibility(View.VISIBLE);
            tvReceiveAlert.setVisibility(View.GONE);
            tvReceiveBankName.setText(bankCard.getBank_name());
            tvReceiveBankNumber.setText("尾号" + bankCode);
            // The card icon is loaded as a circle, falling back to the default icon.
            ImageLoad.loadCircle(context, ivReceiveBankLogo, bankCard.getIcon(), R.drawable.ic_default_icon);
        }
    }

    @Override
    public void withdrawalSuccess() {
        showSuccessMessage("申请提现成功");
        // Reports RESULT_OK to the opening screen before leaving.
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    public WithdrawalCollection.Presenter initPresenter() {
        return new WithdrawalCollection.Presenter();
    }
}
