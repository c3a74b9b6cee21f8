/*
 * Shows customer-service contacts taken from the AboutUsBean passed in the intent's data extra.
 * The phone number is displayed and dialed on tap. The chat entry opens a chat with the configured
 * account when the messaging app is installed, and otherwise opens that app's market page.
 * initData must run before initView and the click handler, since both read the bean it unpacks.
 */
package com.dw.cqbbj.ui.mine.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.AboutUsBean;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.AppStateUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;

public class ServiceCenterActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btn_phone)
    LinearLayout btnPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_qq)
    TextView btnQq;

    private AboutUsBean aboutUsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_center;
    }

    @Override
    protected void initData() {
        // Null if the extra is absent; AboutusActivity launches this screen only after checking
        // that its bean is non-null.
        aboutUsBean = (AboutUsBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        tvPhone.setText(aboutUsBean.getCustomer_tel());
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.btn_phone, R.id.btn_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phone:
                HUtil.call(context, aboutUsBean.getCustomer_tel());
                break;
            case R.id.btn_qq:
                boolean isQQInstalled = AppStateUtil.isAppAvailable(context, "com.tencent.mobileqq");

                if (isQQInstalled) {
                    // 打开聊天界面
                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + aboutUsBean.getCustomer_qq() + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                } else {
                    AppStateUtil.goToMarket(context, "com.tencent.mobileqq");
                }
                break;
        }
    }
}
