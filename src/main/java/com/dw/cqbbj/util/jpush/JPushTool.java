/*
 * Wraps JPush start-up, alias and tag registration, and teardown. setAlias stores the alias and
 * tags in fields and posts MSG_SET_ALIAS. mHandler then calls setAliasAndTags with whatever the
 * fields hold at that moment. mAliasCallback logs the outcome, and on code 6002 it reposts the
 * same message after 60 seconds, so a retry uses the latest stored alias and tags. getInstance
 * hands out one lazily made instance, which keeps the first context it was given.
 */
package com.dw.cqbbj.util.jpush;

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
    private final static String TAG = "JPush";
    
    private final static int MSG_SET_ALIAS = 1001;
    
    
    private Context context;
    
    
    private static JPushTool instance;
    
    
    public JPushTool(Context context) {
        this.context = context;
    }
    
    
    /**
     * Later calls return the existing instance and ignore the context passed.
     */
    public static JPushTool getInstance(Context context) {
        if (instance == null) {
            instance = new JPushTool(context);
   
        }
        return instance;
    }
    
    
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // 0 means success and 6002 schedules a retry; every other code is only logged as an
            // error.
            switch (code) {
                case 0:
                    logs = "设置成功";
                    Log.i(TAG, logs);
                    
                    break;
                // The alias put into the message here is not read, because the handler uses the
                // alias and tags fields.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    mHandler.sendMessageDelayed(
                            mHandler.obtainMessage(MSG_SET_ALIAS, alias),
                            1000 * 60);
                    break;
                
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
            
        }
    };
    
    /**
     * Bound to the looper of the thread that constructs the tool. mAliasCallback only reaches
     * mHandler when invoked, so it is already assigned by then.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    
                    Log.d(TAG, "Set alias in handler.");
                    // Reads the fields rather than msg.obj, so the most recent setAlias values win
                    // over any queued message.
                    JPushInterface.setAliasAndTags(context, alias,
                            tags, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    
    private String alias;
    private Set tags;
    
    
    /**
     * Resumes push if it reports stopped and the alias is not empty, then stores alias and tags
     * before posting, so the handler reads the new values.
     */
    public void setAlias(final String alias, Set tags) {
        if (JPushInterface.isPushStopped(context) && !TextUtils.isEmpty(alias)) {
            JPushInterface.resumePush(context);
            
        }
        this.alias = alias;
        this.tags = tags;
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS));
        
    }
    
    /**
     * Stops push and clears notifications, then registers an empty alias and an empty tag set;
     * push stays stopped.
     */
    public void clearJpush() {
        //注销推送
        JPushInterface.stopPush(context);
        //清除推送栏所有通知
        JPushInterface.clearAllNotifications(context);
        //清楚别名和标签
        setAlias("", new HashSet());
        
    }
    
    
    /**
     * Static and independent of the singleton. init must come before resumePush, and debug logging
     * is turned on.
     */
    public static void initJpush(Context context) {
        // 初始化  JPush
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        // 恢复推送
        JPushInterface.resumePush(context);
    }
    
}
