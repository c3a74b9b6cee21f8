/*
 * Runs the change-login-password screen. The old, new and repeated password fields share one
 * TextWatcher, which enables the submit button only while all three hold at least six characters.
 * A submit click hands the three raw values to the presenter. When the presenter calls
 * setPasswordSuccess, the user is logged out, the login screen is opened and the app's activity
 * stack is finished.
 */
package com.dw.cqbbj.ui.mine.setting;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.presenter.LoginPasswordCollection;
import com.dw.cqbbj.ui.login.LoginAty;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

/**
 * 修改登录密码
 */
public class SetLoginPasswordActivity extends BaseMvpActivity<LoginPasswordCollection.View, LoginPasswordCollection.Presenter> implements LoginPasswordCollection.View {


    @BindView(R.id.et_oldPassword)
    XEditText etOldPassword;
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
        return R.layout.activity_set_login_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The watcher only runs after a text change, so the button starts in the same disabled
        // state the watcher gives to short fields.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        // One watcher serves all three fields, so typing in any of them re-checks every field, not
        // just the one edited.
        etPassword.addTextChangedListener(textWatcher);
        etRePassword.addTextChangedListener(textWatcher);
        etOldPassword.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The three values are passed unchanged, and no comparison of the new and repeated
                // passwords happens in this class.
                presenter.setLoginPassword(HUtil.ValueOf(etOldPassword), HUtil.ValueOf(etPassword), HUtil.ValueOf(etRePassword));
                break;
        }
    }
    @Override
    public LoginPasswordCollection.Presenter initPresenter() {
        return new LoginPasswordCollection.Presenter();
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
            // For example, old "abc123" (6), new "qwerty" (6) and repeat "qwert" (5) fail the last
            // check, so the button stays disabled until the repeat reaches six characters.
            if (HUtil.ValueOf(etPassword).length() >= 6 && HUtil.ValueOf(etRePassword).length() >= 6 && HUtil.ValueOf(etOldPassword).length() >= 6) {
                btnSubmit.setBackgroundResource(R.drawable.selector_btn_accent);
                btnSubmit.setClickable(true);
            } else {
                btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                btnSubmit.setClickable(false);
            }
        }
    };

    @Override
    public void setPasswordSuccess() {
        showSuccessMessage("已成功修改登录密码，请重新登录");
        // The session is cleared before the login screen is opened. AppManager's finishAllActivity
        // runs after the forward call.
        LoginManager.getInstance().loginOut();
        Intent intent = new Intent(context, LoginAty.class);
        intent.putExtra("jump", 2);
        backHelper.forward(intent);
        AppManager.getAppManager().finishAllActivity();
    }
}
