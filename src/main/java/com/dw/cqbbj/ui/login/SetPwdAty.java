/*
 * Sets a new password for the phone number and SMS code passed in by the previous screen. The
 * first field, edtMobile, holds the new password and edtPwd its confirmation. MyWatcher enables
 * commit once both fields have text, and a click sends the password only when the two match. On
 * success the screen returns RESULT_OK and closes.
 */
package com.dw.cqbbj.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.presenter.LoginCollection;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

public class SetPwdAty extends BaseMvpActivity<LoginCollection.SetPwdView, LoginCollection.SetPwdPresenter> implements LoginCollection.SetPwdView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Both come from the launching intent and are passed unchanged to setPwd; each is null if its
     * extra is missing.
     */
    String code;
    String mobile;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initData() {
        code = getIntent().getStringExtra("code");
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        edtMobile.addTextChangedListener(new MyWatcher());
        edtPwd.addTextChangedListener(new MyWatcher());
    }

    @Override
    public LoginCollection.SetPwdPresenter initPresenter() {
        return new LoginCollection.SetPwdPresenter();
    }

    /**
     * Presenter callback after the server accepts the password; RESULT_OK lets the calling screen
     * react to the change.
     */
    @Override
    public void setPwd() {
        showSuccessMessage("设置密码成功");
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        String pwd = HUtil.ValueOf(edtMobile);
        String confirm = HUtil.ValueOf(edtPwd);
        // The comparison is an exact string match. On a mismatch nothing is sent and both fields
        // keep their text.
        if (pwd.equals(confirm)) {
            presenter.setPwd(mobile, code, pwd);
        } else {
            showErrorMessage("两次输入的密码不一致");
        }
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
            String pwd = HUtil.ValueOf(edtMobile);
            String confirm = HUtil.ValueOf(edtPwd);
            // Commit stays disabled and grey until both fields have text; no length or match check
            // happens here.
            if (TextUtils.isEmpty(confirm) || TextUtils.isEmpty(pwd)) {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.shape_btn_round_gray);
            } else {
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.selector_btn_accent);
            }
        }
    }
}
