/*
 * Binds AddPieceAty's title bar and its text and edit fields from the layout. Clicks on the type
 * selector and the submit button go to the activity's shared onViewClicked, which tells them apart
 * only by the view passed in. Lookups run in field order, and the first missing or mistyped view
 * throws IllegalStateException, leaving later fields unset. unbind clears the fields, detaches
 * both listeners and can run only once.
 */
package com.dw.cqbbj.ui.piece;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;

public class AddPieceAty_ViewBinding<T extends AddPieceAty> implements Unbinder {
    protected T target;

    private View tvTypeView;
    private View btnSubmitView;

    @UiThread
    public AddPieceAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // tv_type is both stored as a field and given a listener, so it is found once and then
        // cast, instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.edtCount = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'edtCount'", EditText.class);
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        // btn_submit is cast to TextView, so the layout may use a Button or any other TextView
        // subclass under this id.
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvType = null;
        target.tvAmount = null;
        target.edtCount = null;
        target.edtPrice = null;
        target.btnSubmit = null;
        target.tvDesc = null;
        target.tvRemain = null;

        // Only the two views with listeners need detaching; views bound purely as fields are
        // released by nulling the activity's references above.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
