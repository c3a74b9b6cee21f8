package com.rxmvp.basemvp;

import com.rxmvp.http.exception.ApiException;

/**
 * Stand-in for the rxmvp library: what every screen shows for a request (loading, messages,
 * errors). BaseMvpActivity and BaseMvpFragment hold the default implementations.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showErrorMessage(String msg);

    void showWarningMessage(String msg);

    void showSuccessMessage(String msg);

    void requestException(ApiException ex);
}
