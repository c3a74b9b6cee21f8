/*
 * Lets a user submit a report against one need. It reuses the feedback layout with report title,
 * hint and button text, counts typed characters against 300, and sends the need id and text
 * through the need-detail presenter. The presenter's detail and accept callbacks have nothing to
 * do here and stay empty. Any success callback shows the report message and goes back.
 */
package com.dw.cqbbj.ui.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.NeedsDetailBean;
import com.dw.cqbbj.presenter.HomeCollection;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

public class ReportNeedsActivity extends BaseMvpActivity<HomeCollection.NeedsDetailView, HomeCollection.NeedsDetailPresenter> implements HomeCollection.NeedsDetailView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private String needsId="";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        // Replaces the empty default with the intent's need id, which is null if the extra is
        // missing.
        needsId = this.getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("举报");
        editValue.setHint("请输入举报内容");
        btnSubmit.setText("提交");
        tvAlert.setText(HUtil.ValueOf(editValue).length() + "/300");
    }

    @Override
    protected void initListener() {
        // All three callbacks recompute the count from the trimmed field text. beforeTextChanged
        // still sees the old text, but onTextChanged and afterTextChanged overwrite it, so the
        // shown count follows the new text; typing "  ab " shows 2/300.
        editValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String content = editValue.getText().toString().trim();
                tvAlert.setText(content.length() + "/300");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = editValue.getText().toString().trim();
                tvAlert.setText(content.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = editValue.getText().toString().trim();
                tvAlert.setText(content.length() + "/300");
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.report(needsId,HUtil.ValueOf(editValue));
            }
        });
    }

    @Override
    public HomeCollection.NeedsDetailPresenter initPresenter() {
        return new HomeCollection.NeedsDetailPresenter();
    }

    @Override
    public void getDetail(NeedsDetailBean data) {

    }

    @Override
    public void recieve() {

    }

    @Override
    public void handleSuccess(String type) {
        // The type is not checked, so any success callback is treated as the report having been
        // sent before going back.
        showSuccessMessage("举报成功");
        backHelper.backward();
    }
}
