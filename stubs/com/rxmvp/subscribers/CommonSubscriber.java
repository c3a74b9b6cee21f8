package com.rxmvp.subscribers;

import android.util.Log;

import com.rxmvp.http.exception.ApiException;

import rx.Subscriber;

/**
 * Stand-in for the rxmvp library: a subscriber without a view; a failure only reaches
 * onError(ApiException), whose default logs it.
 */
public abstract class CommonSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiException.from(e));
    }

    protected void onError(ApiException ex) {
        Log.e("CommonSubscriber", ex.code + " " + ex.message);
    }
}
