package com.loper7.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the loper7 base library: screen navigation for an activity, or for a fragment
 * (then results come back to Fragment.onActivityResult).
 */
public class BackHelper {
    private final Activity activity;
    private final Fragment fragment;

    public BackHelper(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public BackHelper(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity host() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public Context getContext() {
        return host();
    }

    public void forward(Class<?> cls) {
        forward(new Intent(getContext(), cls));
    }

    public void forward(Class<?> cls, int requestCode) {
        forward(new Intent(getContext(), cls), requestCode);
    }

    public void forward(Intent intent) {
        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    public void forward(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void forwardAndFinish(Class<?> cls) {
        forwardAndFinish(new Intent(getContext(), cls));
    }

    public void forwardAndFinish(Intent intent) {
        forward(intent);
        backward();
    }

    /**
     * 关闭当前页面
     */
    public void backward() {
        host().finish();
    }

    /**
     * 回到 cls 页面（在栈中则清掉其上的页面），并关闭当前页面
     */
    public void backwardAndFinish(Class<?> cls) {
        Intent intent = new Intent(getContext(), cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        forward(intent);
        backward();
    }
}
