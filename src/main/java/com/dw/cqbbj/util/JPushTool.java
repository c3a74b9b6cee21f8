/*
 * Keeps the alias and tags for JPush and applies them through a Handler message rather than
 * calling the SDK directly. setAlias stores both values in fields and posts the message; the
 * handler reads the fields when it runs, so it always sends the latest values. The callback logs
 * the result, and on code 6002 it posts the same message again after 60 seconds. clearJpush stops
 * push and sends an empty alias; initJpush starts the SDK and resumes push.
 */
package com.dw.cqbbj.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashSet;
import java.util.Set;

public class JPushTool {

    private static final String TAG = "JPush";
    private static final int MSG_SET_ALIAS = 1001;

    /**
     * A lazily created shared instance that keeps the Context of its first caller; contexts passed
     * on later calls are ignored. The constructor is public, so separate instances can also exist.
     */
    private static JPushTool instance;
    private Context context;
    private String alias;
    private Set tags;

    public JPushTool(Context context) {
        this.context = context;
    }

    public static JPushTool getInstance(Context context) {
        if (instance == null) {
            instance = new JPushTool(context);
        }
        return instance;
    }

    // 这是设置别名时的log回调设置，自己设置的别名在这里可以回调到
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "设置成功";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * instance, so that thread must have one, and the SDK call runs on it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(context,
                            alias,
                            tags,
                            mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * 对外暴露的设置别名方法
     *
     * @param alias 别名
     * @param tags  标签
     */
    public void setAlias(String alias, Set tags) {
        // A stopped push is resumed for a new alias, so this call undoes an earlier stopPush; an
        // empty alias (logout) leaves it stopped.
        if (JPushInterface.isPushStopped(context) && !TextUtils.isEmpty(alias)){
            JPushInterface.resumePush(context);
        }
        this.alias = alias;
        this.tags = tags;

        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS));
    }

    public void clearJpush(){
        JPushInterface.stopPush(context);
        JPushInterface.clearAllNotifications(context);
        // Push stays stopped after this returns, with an empty alias and no tags.
        setAlias("",new HashSet());
    }

    /**
     * 初始化极光推送
     */
    public static void initJpush(Context context) {
        // Debug logging is switched on unconditionally. resumePush here cancels any stop left over
        // from an earlier clearJpush.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        JPushInterface.resumePush(context);
    }
}
