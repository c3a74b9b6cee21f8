package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Plain stand-in for the sign-in service: sign-in completes for a local identity made from the
 * device (ANDROID_ID, or an id kept in the app's preferences) and the platform. doOauthVerify
 * answers onComplete(platform, 0, data), getPlatformInfo onComplete(platform, 2, data), on the
 * main thread; data holds uid, unionid (both "<platform>_<device id>"), screen_name ("微信用户" or
 * "QQ用户") and profile_image_url (""). onActivityResult does nothing.
 */
public class UMShareAPI {
    private static final UMShareAPI API = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return API;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(activity, platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(activity, platform, 2, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(Context context, final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        String id = platform.name().toLowerCase() + "_" + deviceId(context);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("unionid", id);
        data.put("screen_name", platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "QQ用户" : "微信用户");
        data.put("profile_image_url", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, action, data);
            }
        });
    }

    private static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // 没有 ANDROID_ID 时用保存在应用里的一个 id
        SharedPreferences sp = context.getSharedPreferences("social_device", Context.MODE_PRIVATE);
        id = sp.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("id", id).apply();
        }
        return id;
    }
}
