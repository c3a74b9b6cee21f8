package com.loper7.base.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.util.Stack;

/**
 * Stand-in for the loper7 base library: the stack of open activities (BaseActivity registers
 * them) and the press-back-twice exit.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();
    private long lastBackTime;

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 栈顶的 Activity，没有时为 null
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public void finishActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activities.toArray(new Activity[0])) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 2 秒内再按一次返回键退出
     */
    public void doubleClickExit(Context context) {
        long now = System.currentTimeMillis();
        if (now - lastBackTime < 2000) {
            finishAllActivity();
        } else {
            lastBackTime = now;
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
