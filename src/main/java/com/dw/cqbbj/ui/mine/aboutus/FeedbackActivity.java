/*
 * Collects free-text feedback, keeps a live character count beside the input, and sends the text
 * through the presenter when submit is tapped. On the presenter's success callback it shows a
 * thanks message and closes the screen.
 */
package com.dw.cqbbj.ui.mine.aboutus;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.presenter.FeedbackCollection;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

public class FeedbackActivity extends BaseMvpActivity<FeedbackCollection.View, FeedbackCollection.Presenter>
        implements FeedbackCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_alert)
    TextView tvAlert;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Sets the counter once before any edit so it is visible on open; the text listener keeps
        // it current afterwards.
        tvAlert.setText(HUtil.ValueOf(editValue).length() + "/300");

    }

    @Override
    protected void initListener() {
        // All three callbacks recompute the count from the field's current text after trimming, so
        // leading and trailing spaces are not counted: typing "  hi " shows 2/300.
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
                // No validation happens here; the text goes to the presenter exactly as read from
                // the field.
                presenter.feedback(HUtil.ValueOf(editValue));
            }
        });
    }

    @Override
    public FeedbackCollection.Presenter initPresenter() {
        return new FeedbackCollection.Presenter();
    }

    @Override
    public void feedbackSuccess() {
        showSuccessMessage("您的建议是我们成长的动力~");
        backHelper.backward();
    }
}
