package com.rxmvp.subscribers;

import com.rxmvp.basemvp.BaseView;
import com.rxmvp.http.exception.ApiException;

import rx.Subscriber;

/**
 * Stand-in for the rxmvp library: drives the view for one request. Start shows loading, the end
 * hides it; a failure hides loading first, then reaches onError(ApiException), whose default
 * hands the error to the view.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final BaseView view;

    public RxSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.showLoading();
    }

    @Override
    public void onCompleted() {
        view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        view.hideLoading();
        onError(ApiException.from(e));
    }

    protected void onError(ApiException ex) {
        view.requestException(ex);
    }
}
