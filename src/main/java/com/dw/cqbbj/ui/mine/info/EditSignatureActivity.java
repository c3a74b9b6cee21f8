/*
 * Edits the user's signature and saves it through the UserInfoCollection presenter. The field
 * starts with the "signature" Intent extra, and a counter shows the trimmed length against 50.
 * Submit sends the value with presenter.editSignature; the screen stays open until
 * editUserInfoSuccess returns RESULT_OK and closes it. The other View callbacks are empty because
 * this screen only uses the signature edit.
 */
package com.dw.cqbbj.ui.mine.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.AreaBean;
import com.dw.cqbbj.presenter.UserInfoCollection;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.List;

public class EditSignatureActivity extends BaseMvpActivity<UserInfoCollection.View, UserInfoCollection.Presenter> implements UserInfoCollection.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_signature;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        editValue.setText(getIntent().getStringExtra("signature"));
        // Set once here so the counter is correct before any edit; an absent extra gives an empty
        // field and "0/50".
        tvAlert.setText(HUtil.ValueOf(editValue).length() + "/" + 50);
    }

    @Override
    protected void initListener() {
        // All three callbacks recompute the counter from the field's whole trimmed text;
        // beforeTextChanged sees the old text, but afterTextChanged runs last, so the shown count
        // matches the new text, e.g. "hi " shows "2/50".
        editValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String content = editValue.getText().toString().trim();
                tvAlert.setText(content.length() + "/" + 50);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = editValue.getText().toString().trim();
                tvAlert.setText(content.length() + "/" + 50);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = editValue.getText().toString().trim();
                tvAlert.setText(content.length() + "/" + 50);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends the request; success comes back through editUserInfoSuccess.
                presenter.editSignature(HUtil.ValueOf(editValue));
            }
        });
    }

    @Override
    public UserInfoCollection.Presenter initPresenter() {
        return new UserInfoCollection.Presenter();
    }

    /**
     * Empty; area data is not used on this screen.
     */
    @Override
    public void setAreaList(List<AreaBean> data) {

    }

    @Override
    public void editUserInfoSuccess() {
        setResult(RESULT_OK);
        backHelper.backward();
    }

    /**
     * Empty; this screen does not upload a portrait.
     */
    @Override
    public void uploadPortraitSuccess() {

    }
}
