package com.rxmvp.basemvp;

import android.app.ProgressDialog;

import com.loper7.base.ui.BaseActivity;
import com.rxmvp.http.exception.ApiException;

/**
 * Stand-in for the rxmvp library: a BaseActivity with a presenter (created by initPresenter and
 * attached before initData) and the default BaseView behaviour: a modal progress dialog while
 * loading, a toast for an error.
 */
public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity implements BaseView {
    /**
     * 登录被挤下线的标记（OKHttpRequest 写入，LoginAty 读取）
     */
    public static boolean LOGIN_PUSH_OUT;

    protected P presenter;
    protected int page;
    protected boolean isFirst = true;
    private ProgressDialog loadingDialog;

    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void beforeInit() {
        presenter = initPresenter();
        presenter.mView = (V) this;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void requestException(ApiException ex) {
        showErrorMessage(ex.message);
    }
}
