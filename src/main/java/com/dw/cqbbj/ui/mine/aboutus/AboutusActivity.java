/*
 * Shows the about screen. It labels the installed app version, asks the presenter for site data
 * and keeps the result delivered through setAboutUs. Taps on each entry then lead to a web page,
 * the service center or the feedback screen. The service-center and website entries depend on that
 * stored data, so they navigate only after the presenter has called back.
 */
package com.dw.cqbbj.ui.mine.aboutus;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.UpdateManager;
import com.dw.cqbbj.bean.AboutUsBean;
import com.dw.cqbbj.presenter.AboutUsCollection;
import com.dw.cqbbj.ui.WebActivity;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

public class AboutusActivity extends BaseMvpActivity<AboutUsCollection.View, AboutUsCollection.Presenter>
        implements AboutUsCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_service)
    TextView btnService;
    @BindView(R.id.btn_helpCenter)
    TextView btnHelpCenter;
    @BindView(R.id.btn_feedback)
    TextView btnFeedback;
    @BindView(R.id.btn_web)
    TextView btnWeb;

    /**
     * Null until setAboutUs runs; the service and website taps check it and show a warning instead
     * of navigating.
     */
    private AboutUsBean aboutUsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Starts the request; the result arrives later through setAboutUs, not as a return value.
        presenter.getSiteData();
        // Prefixes the installed version name, so a versionName of 2.3.1 is shown as v2.3.1.
        tvVersion.setText("v" + UpdateManager.getInstance().getPackageInfo().versionName);

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.tv_version, R.id.btn_helpCenter, R.id.btn_service, R.id.btn_feedback, R.id.btn_web})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version:
                // Tapping the version label only shows a message and has no other effect.
                showSuccessMessage("嘘~别告诉别人这里也可以点！");
                break;
            case R.id.btn_helpCenter:
                WebActivity.start(backHelper, "http://api.service.example/member/app/common/help");
                break;
            case R.id.btn_service:
                if (aboutUsBean == null) {
                    showWarningMessage("信息获取失败，请刷新重试");
                    return;
                }
                // The whole bean is passed as the data extra, which ServiceCenterActivity reads
                // back in its initData.
                Intent intent = new Intent(context, ServiceCenterActivity.class);
                intent.putExtra("data", aboutUsBean);
                backHelper.forward(intent);

                break;
            case R.id.btn_feedback:
                backHelper.forward(FeedbackActivity.class);
                break;
            case R.id.btn_web:
                if (aboutUsBean == null) {
                    showWarningMessage("信息获取失败，请刷新重试");
                    return;
                }
                WebActivity.start(backHelper, aboutUsBean.getSite_url());
                break;
        }
    }

    @Override
    public void setAboutUs(AboutUsBean data) {
        this.aboutUsBean = data;
    }

    @Override
    public AboutUsCollection.Presenter initPresenter() {
        return new AboutUsCollection.Presenter();
    }
}
