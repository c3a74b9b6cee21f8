package com.loper7.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Stand-in for the loper7 base library: status bar modes and sizes.
 */
public class StatusBarHelper {
    /**
     * 透明状态栏，内容绘制到状态栏下
     */
    public static final int Translucent = 1;

    public static void setStatusBar(Activity activity, int mode) {
        if (mode == Translucent && Build.VERSION.SDK_INT >= 21) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 把占位 View 的高度设为状态栏高度
     */
    public static void setStatusBarViewHeight(Context context, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    public static void setStatusBarViewHeight(Context context, View view, RelativeLayout.LayoutParams params) {
        params.height = getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : DisplayUtil.dip2px(context, 24);
    }

    /**
     * 状态栏加标题栏（50dp）的高度
     */
    public static int getStatusTitleBarHeight(Context context) {
        return getStatusBarHeight(context) + DisplayUtil.dip2px(context, 50);
    }

    /**
     * 状态栏图标深色（浅色背景）或浅色
     */
    public static void setDarkStatusIcon(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
