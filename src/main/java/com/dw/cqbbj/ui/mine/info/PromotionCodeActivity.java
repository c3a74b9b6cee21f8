/*
 * Shows the logged-in user's invitation code and promotion image, both read from the user info
 * cached by LoginManager, and saves that image to the gallery on tap. If no user info is cached
 * when the view is built, it shows a warning and closes.
 */
package com.dw.cqbbj.ui.mine.info;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;

public class PromotionCodeActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_promotion_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // User info is checked once, when the view is built; without it the screen warns and
        // closes at once.
        if (LoginManager.getInstance().getUserInfoBean() != null) {
            tvCode.setText("邀请码：" + LoginManager.getInstance().getUserInfoBean().getExtension_code());
            ImageLoad.load(context, ivCode, LoginManager.getInstance().getUserInfoBean().getPopularize_code());
        } else {
            showWarningMessage("信息获取失败");
            backHelper.backward();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Reads the image URL from LoginManager again at tap time; the success message is shown as
        // soon as savePicture returns.
        ImageLoad.savePicture(context, LoginManager.getInstance().getUserInfoBean().getPopularize_code());
        showSuccessMessage("已保存至相册");
    }
}
