/*
 * Sends multipart POST requests with OkHttp and turns the JSON reply into UI feedback and listener
 * callbacks. Both initiate and initiateByVideo add the current session id and every map entry as a
 * form part, enqueue the call asynchronously and return this, so a caller can chain
 * setOnResponseListener. A reply with status 1 goes to onSuccess. Other statuses and exceptions go
 * to showErrorMessage and onFailure, and the login-expired error code sends the user to the login
 * screen. View and listener calls made from the callbacks are posted to the activity's UI thread.
 */
package com.dw.cqbbj.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.ui.login.LoginAty;
import com.loper7.base.utils.AppManager;
import com.orhanobut.logger.Logger;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.basemvp.BaseView;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description：网络请求类
 */
public class OKHttpRequest {

    /**
     * Used only to post callback work onto its UI thread with runOnUiThread.
     */
    private Activity activity;
    /**
     * Receives the loading and error UI calls: showLoading before sending, hideLoading once a
     * reply or failure arrives, and showErrorMessage on failure.
     */
    private BaseView mView;


    public OKHttpRequest(Activity activity, BaseView view) {
        this.activity = activity;
        this.mView = view;
    }


    /**
     * Posts params for image upload: File values become parts named after the file with content
     * type image/png, and all other values become text parts.
     */
    public OKHttpRequest initiate(String url, Map<String, Object> params) {
        mView.showLoading();
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);
        // getLogin() must return a non-null object here, otherwise building the body throws before
        // any request is sent. A params key named sessionid would add a second part with the same
        // name.
        multipartBody.addFormDataPart("sessionid", LoginManager.getInstance().getLogin().getSessionid());

        // Used only for logging: each entry appends "&key=value", and a file contributes its name,
        // so {id=5, img=a.png} logs as url&id=5&img=a.png, in the map's iteration order.
        String parame = "";
        // 字符串拼接
        for (String key : params.keySet()) {
            if (params.get(key) instanceof File) {
                multipartBody.addFormDataPart(key, ((File) params.get(key)).getName(), RequestBody.create(MediaType.parse("image/png"), (File) params.get(key)));
                parame = parame + "&" + key + "=" + ((File) params.get(key)).getName();
            } else {
                // A null value is sent as an empty string rather than skipped.
                multipartBody.addFormDataPart(key, params.get(key) == null ? "" : params.get(key).toString());
                parame = parame + "&" + key + "=" + (params.get(key) == null ? "" : params.get(key).toString());
            }
        }

        Request request = new Request.Builder().url(url).post(multipartBody.build()).build();
        Logger.d(url + parame);
        OkHttpClient okHttpClient = new OkHttpClient();
        // enqueue returns at once and the callbacks below run on an OkHttp worker thread, which is
        // why every view or listener call is wrapped in runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Logger.e(e.getMessage());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        mView.showErrorMessage(e.getMessage());
                        if (onResponseListener != null) {
                            onResponseListener.onFailure(e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Loading is hidden first, so the indicator is dismissed whatever the parse
                // outcome.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                    }
                });

                // The body can be read only once, so it is kept in result for both logging and
                // parsing.
                String result = response.body().string();
                Logger.d(result);

                try {
                    final JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when status is missing or not numeric, so such replies take
                    // the error branch.
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        // A status-1 reply counts as success only if data is absent or has no
                        // error_code. With an error_code other than the login-expired one, neither
                        // listener method is called.
                        if (jsonObject.optJSONObject("data") != null && jsonObject.optJSONObject("data").has("error_code")) {
                            // 登录失效，返回登录页
                            if (TextUtils.equals(jsonObject.optJSONObject("data").optString("error_code"), "00001")) {
                                // Opens the login screen from whichever activity is in front, sets
                                // LOGIN_PUSH_OUT and passes type=true, then finishes the current
                                // activity through AppManager.
                                Intent intent = new Intent(AppManager.getAppManager().currentActivity(), LoginAty.class);
                                BaseMvpActivity.LOGIN_PUSH_OUT = true;
                                intent.putExtra("type", true);
                                AppManager.getAppManager().currentActivity().startActivity(intent);
                                AppManager.getAppManager().finishActivity();
                            }
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (onResponseListener != null) {
                                        onResponseListener.onSuccess(jsonObject);
                                    }
                                }
                            });
                        }
                    } else {
                        // The server's message field is shown and also wrapped in an Exception;
                        // optString yields an empty string when the field is absent.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.showErrorMessage(jsonObject.optString("message"));
                                if (onResponseListener != null) {
                                    onResponseListener.onFailure(new Exception(jsonObject.optString("message")));
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached for non-JSON bodies or for errors thrown while handling the reply;
                    // the exception message is shown as is.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.showErrorMessage(e.getMessage());
                            if (onResponseListener != null) {
                                onResponseListener.onFailure(e);
                            }
                        }
                    });
                }
            }
        });

        return this;
    }

    /**
     * 视频上传
     *
     * @param url
     * @param params
     * @return
     */
    public OKHttpRequest initiateByVideo(String url, Map<String, Object> params) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.showLoading();
            }
        });
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);
        multipartBody.addFormDataPart("sessionid", LoginManager.getInstance().getLogin().getSessionid());
        for (String key : params.keySet()) {
            if (params.get(key) instanceof File) {
                multipartBody.addFormDataPart(key, ((File) params.get(key)).getName(), RequestBody.create(MediaType.parse("video/*"), (File) params.get(key)));
            } else {
                multipartBody.addFormDataPart(key, params.get(key) == null ? "" : params.get(key).toString());
            }
        }

        Request request = new Request.Builder().url(url).post(multipartBody.build()).build();
        Logger.d(url + "  " + request.body().toString());

        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Logger.e(e.getMessage());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        mView.showErrorMessage(e.getMessage());
                        if (onResponseListener != null) {
                            onResponseListener.onFailure(e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                    }
                });

                try {
                    // The body is parsed before it is logged, so a non-JSON reply is not logged
                    // here and goes straight to the catch block.
                    final JSONObject jsonObject = new JSONObject(response.body().string());
                    Logger.d(jsonObject.toString());
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        if (jsonObject.optJSONObject("data") != null && jsonObject.optJSONObject("data").has("error_code")) {
                            // 登录失效，返回登录页
                            if (TextUtils.equals(jsonObject.optJSONObject("data").optString("error_code"), "00001")) {
                                Intent intent = new Intent(AppManager.getAppManager().currentActivity(), LoginAty.class);
                                BaseMvpActivity.LOGIN_PUSH_OUT = true;
                                intent.putExtra("type", true);
                                AppManager.getAppManager().currentActivity().startActivity(intent);
                                AppManager.getAppManager().finishActivity();
                            }
                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (onResponseListener != null) {
                                        onResponseListener.onSuccess(jsonObject);
                                    }
                                }
                            });
                        }
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mView.showErrorMessage(jsonObject.optString("message"));
                                if (onResponseListener != null) {
                                    onResponseListener.onFailure(new Exception(jsonObject.optString("message")));
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.showErrorMessage("服务器繁忙，请稍后重试！");
                            if (onResponseListener != null) {
                                onResponseListener.onFailure(e);
                            }
                        }
                    });
                }
            }
        });

        return this;
    }

    /**
     * Read only when a reply's UI task runs, not when the request starts; while it is null,
     * outcomes reach only mView.
     */
    private OnResponseListener onResponseListener;

    public void setOnResponseListener(OnResponseListener onResponseListener) {
        this.onResponseListener = onResponseListener;
    }

    /**
     * onSuccess receives the whole reply object whose status is 1. onFailure receives the network
     * IOException, a parse exception, or an Exception that holds the server message.
     */
    public interface OnResponseListener {
        void onSuccess(JSONObject data);

        void onFailure(Exception e);
    }
}
