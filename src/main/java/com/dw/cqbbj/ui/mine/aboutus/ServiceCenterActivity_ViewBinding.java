/*
 * Binds the service-center screen's title bar, phone row, phone text and QQ button to the
 * activity. Clicks on the phone row and the QQ button both go to onViewClicked(View). The
 * constructor keeps references to these two views so unbind can remove their listeners before it
 * drops the target, and a second unbind throws IllegalStateException.
 */
package com.dw.cqbbj.ui.mine.aboutus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class ServiceCenterActivity_ViewBinding<T extends ServiceCenterActivity> implements Unbinder {
    protected T target;

    private View btnPhoneView;
    private View btnQqView;

    @UiThread
    public ServiceCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
        // Unlike the other buttons, the phone button is cast to LinearLayout, so the activity's
        // btnPhone field and the layout element must both be of that type.
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", LinearLayout.class);
        btnPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone number text is only bound and gets no listener, so tapping it does nothing
        // unless the parent row takes the tap.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
        target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", TextView.class);
        btnQqView = view;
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
        target.btnPhone = null;
        target.tvPhone = null;
        target.btnQq = null;

        // The activity's fields are cleared first; the kept references still allow the listeners
        // to be removed here.
        btnPhoneView.setOnClickListener(null);
        btnPhoneView = null;
        btnQqView.setOnClickListener(null);
        btnQqView = null;

        this.target = null;
    }
}
