/*
 * Runs the set-pay-password screen, checked by an SMS code. The phone number shown comes from the
 * stored login, and the get-code click sends that displayed number to the presenter. One shared
 * TextWatcher enables submit once both password fields have six or more characters and the code
 * has five or more. On sendCodeSuccess a countdown is attached to the get-code view. On
 * setPayPasswordSuccess the stored login is marked as having a pay password and saved before the
 * screen closes.
 */
package com.dw.cqbbj.ui.mine.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.presenter.PayPasswordCollection;
import com.dw.cqbbj.util.VerifyCodeTimerUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

/**
 * 修改支付密码
 */
public class SetPayPasswordActivity extends BaseMvpActivity<PayPasswordCollection.View, PayPasswordCollection.Presenter> implements PayPasswordCollection.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_verifyCode)
    XEditText etVerifyCode;
    @BindView(R.id.tv_getVerifyCode)
    TextView tvGetVerifyCode;
    @BindView(R.id.et_password)
    XEditText etPassword;
    @BindView(R.id.et_re_password)
    XEditText etRePassword;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        // This label is also the source of the number used in the send-code request.
        tvPhone.setText(LoginManager.getInstance().getLogin().getPhone());
        etPassword.addTextChangedListener(textWatcher);
        etRePassword.addTextChangedListener(textWatcher);
        etVerifyCode.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_getVerifyCode, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getVerifyCode:
                // The phone is read back from the label rather than from the login object, so it
                // is whatever initView displayed.
                presenter.sendCode(HUtil.ValueOf(tvPhone), 2);
                break;
            case R.id.btn_submit:
                presenter.setPayPassword(HUtil.ValueOf(etVerifyCode), HUtil.ValueOf(etPassword), HUtil.ValueOf(etRePassword));
                break;
        }
    }

    @Override
    public PayPasswordCollection.Presenter initPresenter() {
        return new PayPasswordCollection.Presenter();
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The code needs only five characters while the passwords need six. A four-character
            // code such as "1234" keeps the button disabled even when both passwords are valid.
            if (HUtil.ValueOf(etPassword).length() >= 6 && HUtil.ValueOf(etRePassword).length() >= 6 && HUtil.ValueOf(etVerifyCode).length() >= 5) {
                btnSubmit.setBackgroundResource(R.drawable.selector_btn_accent);
                btnSubmit.setClickable(true);
            } else {
                btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                btnSubmit.setClickable(false);
            }
        }
    };

    @Override
    public void sendCodeSuccess() {
        // The timer gets 60000 ms in total with 1000 ms steps, so 60 ticks. It is created only
        // after the presenter reports a successful send, so a failed send leaves the get-code view
        // untouched.
        VerifyCodeTimerUtils countDownTimerUtils = new VerifyCodeTimerUtils(tvGetVerifyCode, 60000, 1000);
        countDownTimerUtils.start();
        showSuccessMessage("短信验证码已发送");
    }

    @Override
    public void setPayPasswordSuccess() {
        showSuccessMessage("设置支付密码成功");
        // The flag is set on the object returned by getLogin, and saveLogin is called afterwards
        // so the change is stored before the screen goes back.
        LoginManager.getInstance().getLogin().setHasPay(1);
        LoginManager.getInstance().saveLogin();
        backHelper.backward();
    }
}
