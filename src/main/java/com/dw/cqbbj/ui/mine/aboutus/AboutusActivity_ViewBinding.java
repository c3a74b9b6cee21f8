/*
 * Finds the about-us screen's title bar and five text views in the source view and assigns them to
 * the activity's fields. It sends clicks on the five text views to the activity's single
 * onViewClicked(View) method, which can tell them apart by the view it receives. The constructor
 * keeps a private reference to each clickable view so that unbind can later remove its listener.
 * unbind must run once after construction: it clears the target's fields, removes the listeners
 * and drops the target, and a second call throws IllegalStateException.
 */
package com.dw.cqbbj.ui.mine.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class AboutusActivity_ViewBinding<T extends AboutusActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a binding that was
     * already cleared.
     */
    protected T target;

    /**
     * These five references exist only so unbind can still reach each clickable view after it has
     * nulled the matching field on the target.
     */
    private View tvVersionView;
    private View btnServiceView;
    private View btnHelpCenterView;
    private View btnFeedbackView;
    private View btnWebView;

    @UiThread
    public AboutusActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error; castView then checks that the view is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
        target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
        tvVersionView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured here, so every listener calls
                // the same activity and passes the tapped view for the handler to switch on.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onViewClicked'");
        target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", TextView.class);
        btnServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_helpCenter, "field 'btnHelpCenter' and method 'onViewClicked'");
        target.btnHelpCenter = Utils.castView(view, R.id.btn_helpCenter, "field 'btnHelpCenter'", TextView.class);
        btnHelpCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'btnFeedback' and method 'onViewClicked'");
        target.btnFeedback = Utils.castView(view, R.id.btn_feedback, "field 'btnFeedback'", TextView.class);
        btnFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_web, "field 'btnWeb' and method 'onViewClicked'");
        target.btnWeb = Utils.castView(view, R.id.btn_web, "field 'btnWeb'", TextView.class);
        btnWebView = view;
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
        // The field is copied to a local so the null check and the clearing below both work on the
        // same object.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvVersion = null;
        target.btnService = null;
        target.btnHelpCenter = null;
        target.btnFeedback = null;
        target.btnWeb = null;

        // Each listener holds the target it captured, so removing the listeners stops the views
        // from calling into the activity after unbind.
        tvVersionView.setOnClickListener(null);
        tvVersionView = null;
        btnServiceView.setOnClickListener(null);
        btnServiceView = null;
        btnHelpCenterView.setOnClickListener(null);
        btnHelpCenterView = null;
        btnFeedbackView.setOnClickListener(null);
        btnFeedbackView = null;
        btnWebView.setOnClickListener(null);
        btnWebView = null;

        // Setting this last marks the binding as cleared, so a second unbind call fails at the
        // check above.
        this.target = null;
    }
}
