/*
 * Wires an OrderCommentActivity to its comment form. The constructor finds ten views by id and
 * stores them in the activity's fields. It also attaches click listeners to the good, bad and
 * submit buttons, and all three forward to the same onViewClicked, which has to tell them apart by
 * the view passed in. The three clickable views are also kept in private fields so unbind can
 * detach their listeners. Call the constructor first and unbind once; a repeated unbind throws.
 */
package com.dw.cqbbj.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class OrderCommentActivity_ViewBinding<T extends OrderCommentActivity> implements Unbinder {
    protected T target;

    /**
     * Held apart from the activity's fields so unbind can still reach this view after
     * target.btnGood has been nulled.
     */
    private View btnGoodView;
    private View btnBadView;
    private View btnSubmitView;

    @UiThread
    public OrderCommentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One scratch variable is reused for each clickable view; its value is copied into the
        // matching private field before the next lookup overwrites it.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.ivPublisherHead = Utils.findRequiredViewAsType(source, R.id.iv_publisherHead, "field 'ivPublisherHead'", ImageView.class);
        target.tvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_publisherName, "field 'tvPublisherName'", TextView.class);
        target.ivPublisherSex = Utils.findRequiredViewAsType(source, R.id.iv_publisherSex, "field 'ivPublisherSex'", ImageView.class);
        target.linearTaInfo = Utils.findRequiredViewAsType(source, R.id.linear_TaInfo, "field 'linearTaInfo'", LinearLayout.class);
        // The description names both the field and the method, so an error for a missing id
        // reports both uses of this one view.
        view = Utils.findRequiredView(source, R.id.btn_good, "field 'btnGood' and method 'onViewClicked'");
        target.btnGood = Utils.castView(view, R.id.btn_good, "field 'btnGood'", TextView.class);
        btnGoodView = view;
        // A DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished with the previous one, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bad, "field 'btnBad' and method 'onViewClicked'");
        target.btnBad = Utils.castView(view, R.id.btn_bad, "field 'btnBad'", TextView.class);
        btnBadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsView, "field 'labelsView'", LabelsView.class);
        target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.ivPublisherHead = null;
        target.tvPublisherName = null;
        target.ivPublisherSex = null;
        target.linearTaInfo = null;
        target.btnGood = null;
        target.btnBad = null;
        target.labelsView = null;
        target.editValue = null;
        target.btnSubmit = null;

        // Each anonymous listener captures the final target, so removing it breaks the link from
        // the view back to the activity.
        btnGoodView.setOnClickListener(null);
        btnGoodView = null;
        btnBadView.setOnClickListener(null);
        btnBadView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
