/*
 * Wires the views of a MainActivity's layout into its fields and later clears them. The
 * constructor looks up each view by id in the source view and assigns it, typed, to the matching
 * field of the target. unbind sets those same eight fields back to null and drops the target
 * reference. Construction must come first, and unbind works only once: a second call finds target
 * null and throws.
 */
package com.dw.cqbbj.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id, so the layout must contain all
        // eight ids; the quoted text names the field in that error.
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
        target.ivUserCenter = Utils.findRequiredViewAsType(source, R.id.btn_user_center, "field 'ivUserCenter'", TextView.class);
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.btn_help, "field 'tvHelp'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'ivAdd'", TextView.class);
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'tvToolTitle'", TextView.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.ivPartBuy = Utils.findRequiredViewAsType(source, R.id.img_partBuy, "field 'ivPartBuy'", ImageView.class);
        target.btnYaoYiYao = Utils.findRequiredViewAsType(source, R.id.btn_yaoyiyao, "field 'btnYaoYiYao'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.easyRecyclerView = null;
        target.ivUserCenter = null;
        target.tvHelp = null;
        target.ivAdd = null;
        target.tvToolTitle = null;
        target.imgSearch = null;
        target.ivPartBuy = null;
        target.btnYaoYiYao = null;

        this.target = null;
    }
}
