/*
 * Lets the user edit a name and a mobile number, which start out filled from the "name" and
 * "mobile" intent extras. Commit checks that both fields have text and returns them to the caller
 * under the same extra keys with RESULT_OK. While either field is empty, a warning is shown and
 * the screen stays open.
 */
package com.dw.cqbbj.ui.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;

public class ChangeInfoAty extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A missing extra leaves the field empty, and commit will then ask for it.
        edtName.setText(getIntent().getStringExtra("name"));
        edtMobile.setText(getIntent().getStringExtra("mobile"));
    }

    @Override
    protected void initListener() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = HUtil.ValueOf(edtName);
                String mobile = HUtil.ValueOf(edtMobile);
                // Only emptiness is checked; the mobile number's format is not checked here.
                if (TextUtils.isEmpty(name)) {
                    showWarningMessage("请输入姓名");
                } else if (TextUtils.isEmpty(mobile)) {
                    showWarningMessage("请输入手机号码");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    intent.putExtra("mobile", mobile);
                    // Result keys match the launch keys, so a caller can pass the values it gets
                    // back straight into the next launch.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
