package com.rxmvp.transformer;

import com.rxmvp.bean.HttpResult;
import com.rxmvp.http.exception.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the rxmvp library: runs the call on the io scheduler, delivers on the main thread,
 * and unwraps the envelope: status 1 emits data (may be null), any other status fails with
 * ApiException(status, message).
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResult<T>, T> {

    @Override
    public Observable<T> call(Observable<HttpResult<T>> source) {
        return source
                .flatMap(result -> result.status == 1
                        ? Observable.just(result.data)
                        : Observable.<T>error(new ApiException(result.status, result.message)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
