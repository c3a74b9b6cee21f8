/*
 * Shows the shake page in an embedded AgentWeb browser and lets the user share it. initView builds
 * the browser inside webContainer and loads the page with the logged-in member's id as a query
 * parameter. At the same time it asks the presenter for share details, which come back through
 * setShareShakeInfo and are kept in data. The share button works only once that reply has arrived:
 * it opens a media picker and hands the chosen media to ShareUtils with the stored link, logo,
 * title and description. Lifecycle and key events are passed on to the browser, and page loads
 * drive the base class's loading indicator.
 */
package com.dw.cqbbj.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.JavaScriptinterface;
import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.InviteInfoBean;
import com.dw.cqbbj.bean.YaoShareBean;
import com.dw.cqbbj.presenter.InviteInfoCollection;
import com.dw.cqbbj.util.ShareUtils;
import com.dw.cqbbj.weight.ShareSelector;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * @function 摇一摇
 */
public class ShakeIndexActivity extends BaseMvpActivity<InviteInfoCollection.View, InviteInfoCollection.Presenter> implements InviteInfoCollection.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.web_container)
    LinearLayout webContainer;

    /**
     * Built once in initView. The key and lifecycle overrides call it directly, so they rely on
     * initView having run.
     */
    protected AgentWeb mAgentWeb;
    /**
     * Share details from the presenter; null until setShareShakeInfo runs.
     */
    private YaoShareBean data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_market_index;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The builder reads webViewClient, a field set at construction, so it is ready here even
        // though it is declared at the end of the class. Pages can reach the JavaScriptinterface
        // object under the name "bridge". getMember_id is called straight on the result of
        // getLogin(), so this screen expects a logged-in member.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent( webContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setMainFrameErrorView(R.layout.view_error, R.id.dataException_linear)
                .setAgentWebUIController(new AgentWebUIControllerImplBase())
                .addJavascriptInterface("bridge", new JavaScriptinterface(activity))
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.view_error,-1)
                .interceptUnkownUrl() // 拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go("https://api.shake-app.example/member/app/shake/index?member_id="+LoginManager.getInstance().getLogin().getMember_id());
        tvToolTitle.setText("摇一摇，赢大奖");
        // Runs alongside the page load. Only the share button depends on its reply.
        presenter.shareShake();
    }

    @Override
    protected void initListener() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The browser gets each key first. Only keys it does not consume reach the default
        // activity handling.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public InviteInfoCollection.Presenter initPresenter() {
        return new InviteInfoCollection.Presenter();
    }

    @OnClick({R.id.img_back, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                backHelper.backward();
                break;
            case R.id.img_share:
                // A tap before the share details have arrived does nothing.
                if (data != null) {
                    new ShareSelector(activity).setOnItemClickListener(new ShareSelector.OnItemClickListener() {
                        @Override
                        public void onItemClick(SHARE_MEDIA type) {
                            // Each chosen media builds a fresh share from the stored details.
                            ShareUtils.getInstance(activity)
                                    .setWeb(data.getShareSiteUrl())
                                    .setThumb(data.getShareLogo())
                                    .setTitle(data.getShareTitle())
                                    .setDescription(data.getShareDescription())
                                    .ready().setUMShareListener(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    // Only a completed share gives feedback; errors and cancels
                                    // stay silent.
                                    showSuccessMessage("分享成功");
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            }).share(type);
                        }
                    }).show(tvToolTitle);
                }
                break;
        }
    }

    @Override
    public void setInviteInfo(InviteInfoBean data) {

    }

    @Override
    public void setShareShakeInfo(YaoShareBean data) {
        this.data = data;
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // onPageStarted fires for every page load, including links followed inside the page,
            // so each navigation shows the loading indicator and onPageFinished hides it again.
            showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoading();
        }
    };
}
