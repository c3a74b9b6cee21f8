/*
 * Checks the server for a newer app build and, when one exists, offers a download dialog on the
 * current activity. startCheck reads the installed versionCode and versionName and posts them as a
 * form to the appUpdate endpoint through OkHttp. It then hands the response text back to the main
 * thread through a main-looper Handler. onResult parses that text, records the outcome in
 * latestVersion, notifies the optional CheckCallback and calls showUpdateDialog. The singleton and
 * latestVersion persist between checks, so isLatestVersion reflects the last check that got a
 * valid reply.
 */
package com.dw.cqbbj;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.dw.cqbbj.api.FactoryInters;
import com.loper7.base.utils.AppManager;

import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：把当前版本发给 appUpdate 接口，服务端返回最新版本
 * {version_code, version_name, update_url, update_content}；有新版本时弹框提示下载
 */
public class UpdateManager {

    /**
     * Created lazily by getInstance on first use and kept for the life of the process.
     */
    private static UpdateManager instance;
    /**
     * 最近一次检查的结果，还没检查过时按最新版本算
     */
    private boolean latestVersion = true;
    /**
     * Bound to the main looper so results from OkHttp's background thread are moved onto the UI
     * thread before callbacks run or dialogs are built.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Looks up this app's own package through App's context with flags 0, which is enough for
     * versionCode and versionName. Returns null when the lookup throws NameNotFoundException.
     */
    public PackageInfo getPackageInfo() {
        try {
            return App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isLatestVersion() {
        return latestVersion;
    }

    /**
     * 静默检查：只在有新版本时弹框
     */
    public void startCheck() {
        startCheck(null);
    }

    /**
     * 回调都在主线程
     */
    public void startCheck(final CheckCallback callback) {
        if (callback != null) {
            callback.onCheckStart();
        }
        // The info is captured by the response callback below, so onResult compares against the
        // same versionCode that was sent.
        PackageInfo info = getPackageInfo();
        FormBody body = new FormBody.Builder()
                .add("version_code", String.valueOf(info.versionCode))
                .add("version_name", info.versionName)
                .build();
        Request request = new Request.Builder().url(FactoryInters.appUpdate).post(body).build();
        // enqueue runs the request off the calling thread, and a new OkHttpClient is built for
        // each check.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Failures are posted to the main thread but reach only an explicit callback, so
                // the silent startCheck() shows nothing when the request fails.
                handler.post(() -> {
                    if (callback != null) {
                        callback.onCheckError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's thread, because string() does blocking I/O.
                // Only the resulting text crosses to the main thread.
                final String result = response.body().string();
                handler.post(() -> onResult(result, info.versionCode, callback));
            }
        });
    }

    private void onResult(String result, int versionCode, CheckCallback callback) {
        JSONObject data;
        try {
            JSONObject json = new JSONObject(result);
            // Any status other than 1 becomes an exception carrying the server's message, so it
            // takes the same error path as malformed JSON. This includes a missing status field,
            // for which optInt returns 0.
            if (json.optInt("status") != 1) {
                throw new Exception(json.optString("message"));
            }
            data = json.optJSONObject("data");
        } catch (Exception e) {
            if (callback != null) {
                callback.onCheckError(e);
            }
            return;
        }
        // A missing data object, or a server version_code not above the local one, counts as
        // current. For example, local 12 and server 12 gives true, while server 13 gives false. A
        // missing version_code reads as 0 and so also counts as current.
        latestVersion = data == null || data.optInt("version_code") <= versionCode;
        if (latestVersion) {
            if (callback != null) {
                callback.noUpdate();
            }
            return;
        }
        if (callback != null) {
            // The Update passed on is a new empty object; the server's fields are used only by the
            // dialog below.
            callback.hasUpdate(new Update());
        }
        showUpdateDialog(data, callback);
    }

    private void showUpdateDialog(JSONObject data, CheckCallback callback) {
        // The dialog attaches to whatever activity AppManager reports as current. With no
        // activity, or one that is finishing, no dialog is shown.
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // update_url is opened with ACTION_VIEW on the positive button. Only the negative button
        // reports back to the callback.
        String url = data.optString("update_url");
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 v" + data.optString("version_name"))
                .setMessage(data.optString("update_content"))
                .setNegativeButton("以后再说", (dialog, which) -> {
                    if (callback != null) {
                        callback.onUserCancel();
                    }
                })
                .setPositiveButton("立即下载", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .show();
    }
}
