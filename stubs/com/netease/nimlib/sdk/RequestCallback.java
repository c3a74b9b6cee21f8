package com.netease.nimlib.sdk;

/**
 * Plain stand-in for the IM service: the result of a request (here login always succeeds).
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
