package com.rxmvp.basemvp;

/**
 * Stand-in for the rxmvp library: a presenter holds its view, which BaseMvpActivity or
 * BaseMvpFragment sets before initData runs.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;
}
