/*
 * Connects five views of a ChooseAddressAty, a back image, a search input, a cancel text, a title
 * and an EasyRecyclerView, to its fields by id; no click listeners are set, so any handling has to
 * be wired up by the activity itself. unbind clears the fields exactly once.
 */
package com.dw.cqbbj.ui.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ChooseAddressAty_ViewBinding<T extends ChooseAddressAty> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseAddressAty_ViewBinding(T target, View source) {
        this.target = target;

        // Each typed lookup throws if the id is missing from source or the view has a different
        // class, so for example easyRecyclerView must be an EasyRecyclerView in the layout.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgBack = null;
        target.edtSearch = null;
        target.tvCancel = null;
        target.tvTitle = null;
        target.easyRecyclerView = null;

        // Only target needs clearing, because this binding keeps no views of its own and sets no
        // listeners.
        this.target = null;
    }
}
