/*
 * Binds the signature screen's title bar, text field, alert text and submit button to the
 * activity. It attaches no listeners, so submit handling and any text watching are up to the
 * activity. unbind nulls the four fields and throws IllegalStateException if it is called again.
 */
package com.dw.cqbbj.ui.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class EditSignatureActivity_ViewBinding<T extends EditSignatureActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EditSignatureActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // This screen binds a plain EditText at edit_value, while the nickname screen binds an
        // XEditText; each binding checks the class used by its own layout.
        target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
        target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.editValue = null;
        target.tvAlert = null;
        target.btnSubmit = null;

        this.target = null;
    }
}
