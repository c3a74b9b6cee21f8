/*
 * First step of a password reset: it verifies a mobile number by code, then hands over to
 * SetPwdAty. It reuses the bind-mobile layout, retitles it and uses the edtPwd field for the
 * received code. Requesting a code starts the same Handler-driven 60-second countdown on the code
 * button, and a TextWatcher on both fields controls the code and next buttons. Next opens
 * SetPwdAty with the number and code under request code 1. When that screen returns RESULT_OK,
 * this one passes RESULT_OK on and closes too.
 */
package com.dw.cqbbj.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.presenter.LoginCollection;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * @function 忘记密码
 */
public class ForgetPwdAty extends BaseMvpActivity<LoginCollection.VerfyMobileView, LoginCollection.VerfyMobilePresenter>
        implements LoginCollection.VerfyMobileView {

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    protected int getContentViewId() {
        // Same layout as BindMoblieAty; its invite field is not bound here.
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setTitleText("手机验证");
        tvCommit.setText("下一步");
    }

    @Override
    protected void initListener() {
        edtMobile.addTextChangedListener(new MyWatcher());
        edtPwd.addTextChangedListener(new MyWatcher());
    }

    @Override
    public LoginCollection.VerfyMobilePresenter initPresenter() {
        return new LoginCollection.VerfyMobilePresenter();
    }

    @OnClick({R.id.tv_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Passes 1 as the second argument, where the bind screen passes 3.
                presenter.sendCode(HUtil.ValueOf(edtMobile), 1);
                break;
            case R.id.tv_commit:
                // The code is not sent to the presenter here; it travels with the number to
                // SetPwdAty.
                Intent intent = new Intent(this, SetPwdAty.class);
                intent.putExtra("mobile", HUtil.ValueOf(edtMobile));
                intent.putExtra("code", HUtil.ValueOf(edtPwd));
                // Request code 1 is the one onActivityResult looks for.
                backHelper.forward(intent, 1);

                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Counts down once a second from 59 to 1. Then it shows the retry label and re-enables
            // the button only for a trimmed number of 11 or more characters.
            timeMM--;
            if (timeMM > 0) {
                tvCode.setText(timeMM + " S");
                sendEmptyMessageDelayed(0, 1000);
            } else {
                tvCode.setText("重新获取");
                removeMessages(0);
                if (edtMobile.getText().toString().trim().length() >= 11) {
                    tvCode.setEnabled(true);
                } else {
                    tvCode.setEnabled(false);
                }

            }
        }
    };
    /**
     * Seconds left on the countdown; 0 means none is running.
     */
    int timeMM;

    @Override
    protected void onDestroy() {
        // The countdown ends with the screen, so no tick is left holding or updating it.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    class MyWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String mobile = HUtil.ValueOf(edtMobile);
            String code = HUtil.ValueOf(edtPwd);
            // The code button needs exactly 11 characters and no running countdown. The next
            // button also needs a non-empty code.
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                tvCode.setEnabled(false);
            } else if (timeMM <= 0) {
                tvCode.setEnabled(true);
                tvCode.setTextColor(getResources().getColor(R.color.colorTextBlue));
            }
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11 || TextUtils.isEmpty(code)) {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.shape_btn_round_gray);
            } else {
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.selector_btn_accent);
            }
        }
    }

    @Override
    public void sendCode() {
        showSuccessMessage("验证码已发送");
        // Stays disabled until the countdown ends, so no second code can be requested in the
        // meantime.
        tvCode.setEnabled(false);
        timeMM = 60;
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from SetPwdAty closes this step, so the reset flow returns
        // RESULT_OK to whatever opened it. Any other result leaves the user here to try again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
