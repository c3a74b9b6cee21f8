/*
 * Binds the title bar and commit button of a ReceptSuccessAty's layout to its fields and clears
 * them on unbind. Each lookup fails if its id is absent from the source view. unbind nulls both
 * fields and the target, so a second unbind throws.
 */
package com.dw.cqbbj.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class ReceptSuccessAty_ViewBinding<T extends ReceptSuccessAty> implements Unbinder {
    protected T target;

    @UiThread
    public ReceptSuccessAty_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvCommit = null;

        this.target = null;
    }
}
