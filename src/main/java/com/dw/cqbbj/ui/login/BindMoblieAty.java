/*
 * Binds a mobile number for a login whose type, key, portrait and name arrive as intent extras.
 * The user enters a number, requests a code, fills the second field and commits. Requesting a code
 * starts a 60-second countdown on the code button, driven by a Handler. The presenter gets the
 * number, that field, the extras and the invite field. On success the returned login is stored in
 * LoginManager and RESULT_OK goes back to the caller. A TextWatcher on the number and the second
 * field enables the code and commit buttons only when their inputs are valid.
 */
package com.dw.cqbbj.ui.login;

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

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.LoginBean;
import com.dw.cqbbj.presenter.LoginCollection;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * @function 绑定手机号
 */
public class BindMoblieAty extends BaseMvpActivity<LoginCollection.BindView, LoginCollection.BindPresenter>
        implements LoginCollection.BindView {

    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edt_invate)
    EditText edtInvate;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;


    int type;
    String key,portrait,name;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initData() {
        // type falls back to 0 when the extra is missing. The string extras are passed to the
        // presenter as read, null included.
        type=getIntent().getIntExtra("type",0);
        key=getIntent().getStringExtra("key");
        portrait=getIntent().getStringExtra("portrait");
        name=getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("手机绑定");
        tvCommit.setText("完成");
    }

    @Override
    protected void initListener() {
        // Each field gets its own watcher, but every watcher reads both fields, so an edit to
        // either one updates both buttons.
        edtMobile.addTextChangedListener(new MyWatcher());
        edtPwd.addTextChangedListener(new MyWatcher());
    }

    @Override
    public LoginCollection.BindPresenter initPresenter() {
        return new LoginCollection.BindPresenter();
    }

    @OnClick({R.id.tv_code, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // Passes 3 as the second argument, where the password-reset screen passes 1.
                presenter.sendCode(HUtil.ValueOf(edtMobile), 3);
                break;
            case R.id.tv_commit:
                presenter.bindMobile(HUtil.ValueOf(edtMobile), HUtil.ValueOf(edtPwd), type, key, portrait, name,HUtil.ValueOf(edtInvate));
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Decrement, then check. sendCode sets 60 and posts at once, so the first tick shows
            // "59 S", the last shows "1 S" about 58 seconds later, and the next tick shows the
            // retry label.
            timeMM--;
            if (timeMM > 0) {
                tvCode.setText(timeMM + " S");
                sendEmptyMessageDelayed(0, 1000);
            } else {
                tvCode.setText("重新获取");
                removeMessages(0);
                // When the countdown ends, the button is re-enabled only for a trimmed number of
                // at least 11 characters.
                if (edtMobile.getText().toString().trim().length() >= 11) {
                    tvCode.setEnabled(true);
                } else {
                    tvCode.setEnabled(false);
                }

            }
        }
    };
    /**
     * Seconds left on the countdown. The initial 0 means none is running, which the watcher checks
     * before it re-enables the code button.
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
            String pwd = HUtil.ValueOf(edtPwd);
            // A number that is not exactly 11 characters disables the code button. A valid number
            // enables it only when no countdown is running, so typing during a countdown cannot
            // allow a second request.
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                tvCode.setEnabled(false);
            } else if (timeMM <= 0) {
                tvCode.setEnabled(true);
                tvCode.setTextColor(getResources().getColor(R.color.colorTextBlue));
            }
            // Commit needs an 11-character number and a non-empty second field. The invite field
            // is not checked.
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11 || TextUtils.isEmpty(pwd)) {
                tvCommit.setEnabled(false);
                tvCommit.setBackgroundResource(R.drawable.shape_btn_round_gray);
            } else {
                tvCommit.setEnabled(true);
                tvCommit.setBackgroundResource(R.drawable.selector_btn_accent);
            }
        }
    }

    @Override
    public void bindMobile(LoginBean data) {
        LoginManager.getInstance().setLogin(data);
        // The caller learns of the successful bind through RESULT_OK before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void sendCode() {
        showSuccessMessage("验证码已发送");
        // Disabled for the whole countdown. Only the handler's final tick or a later edit can
        // enable it again.
        tvCode.setEnabled(false);
        timeMM = 60;
        handler.sendEmptyMessage(0);
    }
}
