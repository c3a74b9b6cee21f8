/*
 * Connects the ignore text and the advice image in a layout to an AdviceActivity's fields, and
 * sends clicks on both to its single onViewClicked, which tells them apart by the View it
 * receives. The constructor does all the binding. unbind undoes it exactly once, clearing the
 * fields and listeners so that the views no longer reach the activity.
 */
package com.dw.cqbbj.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class AdviceActivity_ViewBinding<T extends AdviceActivity> implements Unbinder {
    protected T target;

    private View tvIgnoreView;
    private View ivAdviceView;

    @UiThread
    public AdviceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method in its message, if source has no
        // view with this id; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'tvIgnore' and method 'onViewClicked'");
        target.tvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
        tvIgnoreView = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_advice, "field 'ivAdvice' and method 'onViewClicked'");
        target.ivAdvice = Utils.castView(view, R.id.iv_advice, "field 'ivAdvice'", ImageView.class);
        ivAdviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call lands here and throws
        // instead of dereferencing cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvIgnore = null;
        target.ivAdvice = null;

        // Each listener captures target, so a listener is cleared before its view reference is
        // dropped; otherwise the view would still keep the activity reachable.
        tvIgnoreView.setOnClickListener(null);
        tvIgnoreView = null;
        ivAdviceView.setOnClickListener(null);
        ivAdviceView = null;

        this.target = null;
    }
}
