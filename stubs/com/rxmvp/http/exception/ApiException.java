package com.rxmvp.http.exception;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * Stand-in for the rxmvp library: a failed request. code is the server's status, or 1001 (bad
 * JSON), 1002 (network or HTTP error), 1003 (timeout), 1000 (anything else).
 */
public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    /**
     * 把任意异常转成 ApiException
     */
    public static ApiException from(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new ApiException(1001, "数据解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(1003, "网络连接超时，请稍后重试");
        }
        if (e instanceof IOException || e instanceof HttpException) {
            return new ApiException(1002, "网络连接失败，请检查网络");
        }
        Log.e("ApiException", "request failed", e);
        return new ApiException(1000, "未知错误");
    }
}
