/*
 * Connects a ShakeIndexActivity to its views. A back image, a title text, a share image and a web
 * container are placed in activity fields, and the two images also forward taps to onViewClicked.
 * Each clickable id is looked up once, and the found view is reused for both the field and the
 * listener. unbind nulls the four fields, removes both listeners and then marks the binding as
 * spent.
 */
package com.dw.cqbbj.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class ShakeIndexActivity_ViewBinding<T extends ShakeIndexActivity> implements Unbinder {
    protected T target;

    private View imgBackView;
    private View imgShareView;

    @UiThread
    public ShakeIndexActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so a missing img_back id is reported as
        // needed by each.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks the found view's type as a separate step, so an id that exists but is
        // not an ImageView fails here rather than later when the field is used.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.tvToolTitle = null;
        target.imgShare = null;
        target.webContainer = null;

        // Listeners are removed through the saved views, not the activity fields, because those
        // fields were just set to null above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;

        this.target = null;
    }
}
