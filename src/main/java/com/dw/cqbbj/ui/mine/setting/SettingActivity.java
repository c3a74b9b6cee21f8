/*
 * Runs the settings screen. It shows the cache size and a new-version marker, then sends each
 * click on its way: to the two password screens, to cache clearing and logout (each after a
 * confirmation dialog), to an update check, and to the system app-details page. A HomeCollection
 * presenter is created, but its view callbacks are empty and no presenter method is called here.
 * The delayed cache-clear subscription is kept in a field so onDestroy can dispose it if the
 * screen closes before it fires.
 */
package com.dw.cqbbj.ui.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.UpdateManager;
import com.dw.cqbbj.bean.HomeBanner;
import com.dw.cqbbj.bean.HomeDataBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.presenter.HomeCollection;
import com.dw.cqbbj.weight.selector.HSelector;
import com.loper7.base.utils.CacheUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * 设置
 */
public class SettingActivity extends BaseMvpActivity<HomeCollection.View, HomeCollection.Presenter> implements HomeCollection.View {


    @BindView(R.id.btn_payPassword)
    TextView btnPayPassword;
    @BindView(R.id.btn_loginPassword)
    TextView btnLoginPassword;
    @BindView(R.id.btn_versionUpdate)
    LinearLayout btnVersionUpdate;
    @BindView(R.id.btn_clearCache)
    LinearLayout btnClearCache;
    @BindView(R.id.tv_hasNewVersion)
    TextView tvHasNewVersion;
    @BindView(R.id.btn_loginOut)
    TextView btnLoginOut;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btn_msg_setting)
    TextView btnMsgSetting;

    /**
     * The delayed cache clearing, dropped if the screen is destroyed before it runs.
     */
    private Disposable clearing;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvCache.setText(CacheUtil.getTotalCacheSize(context));
        // The marker is hidden when UpdateManager reports the installed version is the latest, and
        // shown otherwise.
        tvHasNewVersion.setVisibility(UpdateManager.getInstance().isLatestVersion() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        btnMsgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The system app-details action, with a package Uri built from this app's package
                // name, opens the system settings page for this app rather than a screen inside
                // the app.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_loginOut, R.id.btn_loginPassword, R.id.btn_payPassword, R.id.btn_clearCache, R.id.btn_versionUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_loginPassword:
                backHelper.forward(SetLoginPasswordActivity.class);
                break;
            case R.id.btn_payPassword:
                backHelper.forward(SetPayPasswordActivity.class);
                break;
            case R.id.btn_clearCache:
                // This reads the label, not the cache itself, so it depends on the text set in
                // initView or after a clear. Both "0KB" and "0K" count as already empty.
                if (TextUtils.equals(HUtil.ValueOf(tvCache), "0KB") || TextUtils.equals(HUtil.ValueOf(tvCache), "0K")) {
                    showSuccessMessage("已经很干净了，无需清理");
                } else {
                    HSelector.choose(context, "您确认要清除应用缓存数据吗？", new HSelector.DialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            showLoading();
                            // The empty string only triggers the chain. It is emitted once after a
                            // one-second delay, then observed on the main thread, so clearAllCache
                            // and the view updates run there. The loading view stays up for at
                            // least about a second.
                            clearing = Observable.just("").delay(1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String s) throws Exception {
                                            CacheUtil.clearAllCache(context);
                                            hideLoading();
                                            // Setting the label to "0KB" makes the next click take
                                            // the already-clean branch without re-measuring the
                                            // cache.
                                            tvCache.setText("0KB");
                                        }
                                    });

                        }
                    });
                }
                break;
            case R.id.btn_loginOut:
                HSelector.choose(context, "您确认要退出当前账号吗？", new HSelector.DialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        // This is confirmed by the dialog before it runs. Everything after it is
                        // left to LoginManager.
                        LoginManager.getInstance().loginOutToLoginActivity();
                    }
                });
                break;
            case R.id.btn_versionUpdate:
                // Each callback ends by hiding the loading view that onCheckStart shows. Only
                // noUpdate and onCheckError add a message of their own.
                UpdateManager.getInstance().startCheck(new CheckCallback() {
                    @Override
                    public void onCheckStart() {
                        showLoading();
                    }

                    @Override
                    public void hasUpdate(Update update) {
                        // Only the loading view is hidden here. Nothing else in this class reacts
                        // to an available update.
                        hideLoading();
                    }

                    @Override
                    public void noUpdate() {
                        hideLoading();
                        HSelector.alert(context, "当前版本已是最新版本，感谢您的支持！");
                    }

                    @Override
                    public void onCheckError(Throwable t) {
                        hideLoading();
                        showErrorMessage("检查更新失败，请稍后重试");
                    }

                    @Override
                    public void onUserCancel() {
                        hideLoading();
                    }

                    @Override
                    public void onCheckIgnore(Update update) {
                        hideLoading();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The field stays null until a clear is first confirmed. Disposing it cancels a delay
        // still pending, so accept cannot touch the views of a destroyed activity.
        if (clearing != null)
            clearing.dispose();
        super.onDestroy();
    }

    @Override
    public HomeCollection.Presenter initPresenter() {
        // The presenter is needed by BaseMvpActivity's type parameters, but this class never calls
        // any of its methods.
        return new HomeCollection.Presenter();
    }

    /**
     * These HomeCollection.View methods are empty so the interface is satisfied. Any data the
     * presenter delivers has no effect on this screen.
     */
    @Override
    public void setData(List<HomeDataBean> data) {

    }

    @Override
    public void setUserInfo(UserInfoBean userInfo) {

    }

    @Override
    public void getBanner(HomeBanner data) {

    }
}
