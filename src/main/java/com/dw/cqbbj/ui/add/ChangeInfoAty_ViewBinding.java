/*
 * Connects four views of a ChangeInfoAty, the title bar, two text inputs and a submit text, to its
 * fields by id, with no click handling here. unbind clears them exactly once.
 */
package com.dw.cqbbj.ui.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class ChangeInfoAty_ViewBinding<T extends ChangeInfoAty> implements Unbinder {
    protected T target;

    @UiThread
    public ChangeInfoAty_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view has the wrong type, so a layout
        // missing any of these four views fails while binding rather than later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.edtName = null;
        target.edtMobile = null;
        target.tvCommit = null;

        // With no listeners attached there are no view references to release; nulling target alone
        // makes the guard above trip on a repeat call.
        this.target = null;
    }
}
