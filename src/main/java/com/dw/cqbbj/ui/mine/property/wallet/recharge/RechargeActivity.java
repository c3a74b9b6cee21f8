/*
 * Lets the user recharge the wallet by entering an amount and paying through Alipay or WeChat. The
 * submit button becomes clickable only once the amount parses to a positive number. Pressing it
 * asks the presenter for an order, and the presenter hands the pay data to onRecharge. Alipay
 * reports its outcome through a listener, while a WeChat payment is checked in onResume using the
 * wxPay flag and the "we_pay_result" preference. Both success paths end in paySuccess, which
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.dw.cqbbj.ui.mine.property.wallet.recharge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.PayBean;
import com.dw.cqbbj.bean.PayData;
import com.dw.cqbbj.presenter.RechargeCollection;
import com.dw.cqbbj.util.alipay.AlipayManager;
import com.dw.cqbbj.util.alipay.PayResult;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.InputUtils;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class RechargeActivity extends BaseMvpActivity<RechargeCollection.View, RechargeCollection.Presenter>
        implements RechargeCollection.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.edit_rechargePrice)
    EditText editRechargePrice;
    @BindView(R.id.iv_chooseAlilay)
    ImageView ivChooseAlilay;
    @BindView(R.id.btn_alipay)
    LinearLayout btnAlipay;
    @BindView(R.id.iv_chooseWechatpay)
    ImageView ivChooseWechatpay;
    @BindView(R.id.btn_wechatpay)
    LinearLayout btnWechatpay;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Balance text passed in by the caller under the "balance" extra; it is shown as-is and never
     * parsed here.
     */
    private String balance;
    /**
     * Selected payment channel: 1 for Alipay, 2 for WeChat. onRecharge reads it when the order
     * arrives, so a channel switch made after submitting still decides which channel is used.
     */
    private int payWay = 1;
    /**
     * True only between sending a WeChat pay request and the next onResume, so the stored result
     * flag is checked once per attempt.
     */
    private boolean wxPay;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {
        balance = getIntent().getStringExtra("balance");
    }

    @Override
    protected void initView() {
        tvBalance.setText("钱包余额：" + balance);
        InputUtils.setLimitInputDecimal(editRechargePrice);
        // Starts disabled with the light background; only the text watcher in initListener enables
        // it.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent_light);

        // Alipay is the default channel, matching the check mark made visible next.
        payWay = 1;
        ivChooseAlilay.setVisibility(View.VISIBLE);
        ivChooseWechatpay.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        // Returning from the WeChat app resumes this screen; the flag keeps ordinary resumes from
        // reading a leftover result.
        if (wxPay) {
            wxPay = false;
            // 有回调
            if ((boolean) SharedPreferencesUtils.getParam("we_pay_result", false)) {
                paySuccess();
            }
            // The preference is cleared whether or not it reported success, so a later attempt
            // cannot pick up this result.
            SharedPreferencesUtils.setParam("we_pay_result", false);
        }
        super.onResume();
    }

    @Override
    protected void initListener() {
        editRechargePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or a value of zero or less disables submit. For example, "0.00"
                // parses to 0 and stays disabled, while "0.01" enables it.
                if (TextUtils.isEmpty(HUtil.ValueOf(editRechargePrice)) ||
                        Double.parseDouble(HUtil.ValueOf(editRechargePrice)) <= 0) {
                    btnSubmit.setClickable(false);
                    btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                } else {
                    btnSubmit.setClickable(true);
                    btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent);
                }
            }
        });
    }

    @OnClick({R.id.btn_alipay, R.id.btn_wechatpay, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_alipay:
                payWay = 1;
                ivChooseAlilay.setVisibility(View.VISIBLE);
                ivChooseWechatpay.setVisibility(View.GONE);
                break;
            case R.id.btn_wechatpay:
                payWay = 2;
                ivChooseAlilay.setVisibility(View.GONE);
                ivChooseWechatpay.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit:
                // The raw field text is sent as the amount; the button is only clickable while the
                // watcher has judged that text to be a positive number.
                presenter.getRecharge(HUtil.ValueOf(editRechargePrice));
                break;
        }
    }

    @Override
    public void onRecharge(PayBean payBean) {
        switch (payWay) {
            case 1:
                // The Alipay result arrives through this listener: success finishes the screen,
                // cancel shows a warning, and a pending result does nothing.
                new AlipayManager(this)
                        .setListener(new AlipayManager.OnAlipayListener() {
                            @Override
                            public void onSuccess(PayResult payResult) {
                                paySuccess();
                            }

                            @Override
                            public void onCancel(PayResult payResult) {
                                showWarningMessage("取消支付");
                            }

                            @Override
                            public void onWait(PayResult payResult) {
                            }
                        })
                        .pay(payBean.getAlipay());
                break;
            case 2:
                PayData.WechatBean wechatBean = payBean.getWechat();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wechatBean.getAppid());
                try {
                    PayReq request = new PayReq();
                    request.appId = wechatBean.getAppid();
                    request.partnerId = wechatBean.getPartnerid();
                    request.prepayId = wechatBean.getPrepayid();
                    // Fixed package value used by the WeChat app-pay request; every other field
                    // comes from the server's wechat data.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wechatBean.getNoncestr();
                    request.timeStamp = wechatBean.getTimestamp();
                    request.sign = wechatBean.getPaysign();
                    // Set before sendReq so that onResume, on returning from WeChat, checks the
                    // stored result.
                    wxPay = true;
                    Log.e("mohao", " wechat pay = " + msgApi.sendReq(request));
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void paySuccess() {
        showSuccessMessage("充值成功");
        // Reports RESULT_OK to the opening screen before leaving.
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    public RechargeCollection.Presenter initPresenter() {
        return new RechargeCollection.Presenter();
    }
}
