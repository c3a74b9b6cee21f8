package com.rxmvp.basemvp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.loper7.base.utils.BackHelper;
import com.rxmvp.http.exception.ApiException;

import butterknife.ButterKnife;

/**
 * Stand-in for the rxmvp library: a support Fragment with a presenter. onCreateView inflates
 * getLayout(), binds the views (ButterKnife), attaches the presenter, then runs
 * initData → initView → initListener. backHelper starts activities from the fragment.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {
    protected P presenter;
    protected Context context;
    protected BackHelper backHelper;
    protected int page;
    protected boolean isFirst = true;
    private ProgressDialog loadingDialog;

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    public abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        context = getActivity();
        backHelper = new BackHelper(this);
        ButterKnife.bind(this, view);
        presenter = initPresenter();
        presenter.mView = (V) this;
        initData();
        initView();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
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

    @Override
    public void showErrorMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarningMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSuccessMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
