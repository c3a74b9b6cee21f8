package com.loper7.base.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.BackHelper;
import com.loper7.base.utils.StatusBarHelper;

import butterknife.ButterKnife;

/**
 * Stand-in for the loper7 base library: the base screen. onCreate sets the layout, binds the
 * views (ButterKnife), sets the status bar, registers in AppManager, then runs
 * initData → initView → initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    protected BackHelper backHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        backHelper = new BackHelper(this);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        setStatusBar();
        AppManager.getAppManager().addActivity(this);
        beforeInit();
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 初始化之前的钩子（BaseMvpActivity 在这里创建 presenter）
     */
    protected void beforeInit() {
    }

    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * 默认白色状态栏、深色图标
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.WHITE);
        }
        StatusBarHelper.setDarkStatusIcon(this, true);
    }

    public void showSuccessMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showWarningMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showErrorMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
