/*
 * Lets the user type a new nickname and returns it to the caller. initData reads the current
 * nickname from the "nickname" Intent extra, and initView shows it as the hint and starts the
 * submit button disabled. A TextWatcher then toggles the button's clickability and background as
 * the text becomes empty or non-empty. Submit returns RESULT_OK with the typed value under the
 * same "nickname" key.
 */
package com.dw.cqbbj.ui.mine.info;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.xw.repo.XEditText;

public class EditNicknameActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edit_value)
    XEditText editValue;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Current nickname from the caller; used only as the hint, so the field itself starts empty.
     */
    private String nickname;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected void initData() {
        nickname = getIntent().getStringExtra("nickname");
    }

    @Override
    protected void initView() {

        editValue.setHint(nickname);
        // Starts disabled because the field is empty at first; a hint does not count as text.
        btnSubmit.setClickable(false);
        btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
    }

    @Override
    protected void initListener() {
        editValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit, so clearing the field disables the button again
                // and typing enables it.
                if (TextUtils.isEmpty(HUtil.ValueOf(editValue))) {
                    btnSubmit.setClickable(false);
                    btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                } else {
                    btnSubmit.setClickable(true);
                    btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent);
                }
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Uses the same key the caller passed in, so the caller reads the result the way it sent
        // the input.
        intent.putExtra("nickname", HUtil.ValueOf(editValue));
        setResult(RESULT_OK, intent);
        backHelper.backward();
    }
}
