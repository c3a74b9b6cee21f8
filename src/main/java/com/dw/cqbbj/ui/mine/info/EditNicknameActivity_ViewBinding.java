/*
 * Binds the nickname screen's title bar, XEditText and submit button to the activity and sends
 * submit clicks to its no-argument onViewClicked(). unbind clears the three fields, removes the
 * submit listener through the kept reference, and throws IllegalStateException if it is called a
 * second time.
 */
package com.dw.cqbbj.ui.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;
import com.xw.repo.XEditText;

public class EditNicknameActivity_ViewBinding<T extends EditNicknameActivity> implements Unbinder {
    protected T target;

    /**
     * Needed because unbind nulls target.btnSubmit before it removes the listener.
     */
    private View btnSubmitView;

    @UiThread
    public EditNicknameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // The field and the layout element must both be XEditText; a plain EditText at this id
        // would fail the cast.
        target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only one view routes here, so the tapped view is not passed on, unlike the
                // about-us and service-center handlers.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.editValue = null;
        target.btnSubmit = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
