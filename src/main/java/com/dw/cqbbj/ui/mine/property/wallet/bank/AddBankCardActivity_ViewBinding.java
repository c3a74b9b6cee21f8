/*
 * Binds the add-bank-card form of an AddBankCardActivity: a title bar, a bank chooser text, a
 * camera image, three input fields and a submit button. The bank chooser, camera and submit views
 * get debounced click listeners that all call onViewClicked. The three inputs are bound only as
 * fields, with no listener. unbind clears all seven fields, detaches the three listeners through
 * the private copies, and throws if called twice.
 */
package com.dw.cqbbj.ui.mine.property.wallet.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.loper7.layout.TitleBar;
import com.xw.repo.XEditText;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
    protected T target;

    private View tvBankView;
    private View btnCameraCardView;
    private View btnSubmitView;

    @UiThread
    public AddBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // tvBank serves as a click target, but the id must still resolve to a TextView or a
        // subclass for the cast to succeed.
        view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
        target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        tvBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_card, "field 'btnCameraCard' and method 'onViewClicked'");
        target.btnCameraCard = Utils.castView(view, R.id.btn_camera_card, "field 'btnCameraCard'", ImageView.class);
        btnCameraCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The card number uses a plain EditText while name and phone use XEditText. Changing one
        // of these types in the layout without changing the cast here makes binding throw.
        target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_cardNumber, "field 'editCardNumber'", EditText.class);
        target.editCardUserName = Utils.findRequiredViewAsType(source, R.id.edit_cardUserName, "field 'editCardUserName'", XEditText.class);
        target.editCardPhone = Utils.findRequiredViewAsType(source, R.id.edit_cardPhone, "field 'editCardPhone'", XEditText.class);
        // Submit shares onViewClicked with the chooser and camera views, so the activity must
        // branch on the clicked view.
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
        target.tvBank = null;
        target.btnCameraCard = null;
        target.editCardNumber = null;
        target.editCardUserName = null;
        target.editCardPhone = null;
        target.btnSubmit = null;

        // Listener removal comes after the fields are cleared and uses the private copies, since
        // target.tvBank and the others are already null at this point.
        tvBankView.setOnClickListener(null);
        tvBankView = null;
        btnCameraCardView.setOnClickListener(null);
        btnCameraCardView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
