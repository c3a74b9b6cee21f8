package com.loper7.base.utils;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the loper7 base library: the application keeps its context for the context-free
 * helpers and runs init() from onCreate.
 */
public class BaseApplication extends Application {
    private static Context appContext;

    static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        init();
    }

    protected void init() {
    }
}
