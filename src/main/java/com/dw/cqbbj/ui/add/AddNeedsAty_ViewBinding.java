package com.dw.cqbbj.ui.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.loper7.layout.TitleBar;

/**
 * Connects 23 view fields of an AddNeedsAty to the layout passed as source, and routes clicks on
 * 12 of those views to the activity's single onViewClicked, which must tell them apart by the View
 * argument, for example by its id. The constructor looks up every view and throws at once if one
 * is missing or has the wrong type, so the layout and the field types must stay in step. unbind
 * reverses the work exactly once: it nulls the activity's fields, detaches every listener, then
 * drops target.
 */
public class AddNeedsAty_ViewBinding<T extends AddNeedsAty> implements Unbinder {
    protected T target;

    /**
     * These twelve references exist only so that unbind can detach the click listeners; the
     * activity's own fields are cleared separately, and img_video_remove has no activity field at
     * all.
     */
    private View tvTypeView;
    private View tvFindView;
    private View tvTimeView;
    private View tvEndTimeView;
    private View tvGenderView;
    private View tvAddressView;
    private View tvPicView;
    private View tvVideoView;
    private View imgFaceView;
    private View imgEditView;
    private View tvCommitView;
    private View imgVideoRemoveView;

    /**
     * Must run on the UI thread, because it reads views and sets listeners on them; every lookup
     * runs against source, which has to be the inflated layout root.
     */
    @UiThread
    public AddNeedsAty_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the looked-up View long enough to cast it into
        // the field, keep it for unbind, and attach the listener.
        View view;
        // findRequiredViewAsType looks up and casts in one step; these display-only views get a
        // field but no listener.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
        target.rbPay = Utils.findRequiredViewAsType(source, R.id.rb_pay, "field 'rbPay'", RadioButton.class);
        target.edtPay = Utils.findRequiredViewAsType(source, R.id.edt_pay, "field 'edtPay'", EditText.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
        target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
        // Clickable views take three steps: find the view, cast it into the activity's field, and
        // keep the uncast View so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        // Every listener forwards to the same onViewClicked, so adding a clickable view here means
        // also handling its id in that method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same three steps and the same shared handler as tvType.
        view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClicked'");
        target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
        tvFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same pattern for tv_time, routed to onViewClicked like the rest.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The end-time view follows the same pattern, so the start-time and end-time clicks both
        // arrive at onViewClicked and differ only by view id.
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Gender selection is bound the same way, with its click sent to the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tvGender' and method 'onViewClicked'");
        target.tvGender = Utils.castView(view, R.id.tv_gender, "field 'tvGender'", TextView.class);
        tvGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The address view is bound the same way.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout view behind tv_pic must be an ImageView, because castView checks the type and
        // throws if it is anything else.
        view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
        target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", ImageView.class);
        tvPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The video container only gets a field, with no listener; clicks inside it are handled by
        // tv_video and img_video_remove.
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        // The same rule as tv_pic: the view behind tv_video must be an ImageView or the cast
        // throws.
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
        target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", ImageView.class);
        tvVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgFace is both stored and clickable.
        view = Utils.findRequiredView(source, R.id.img_face, "field 'imgFace' and method 'onViewClicked'");
        target.imgFace = Utils.castView(view, R.id.img_face, "field 'imgFace'", ImageView.class);
        imgFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // imgEdit uses the same find, cast, keep and listen steps.
        view = Utils.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
        target.imgEdit = Utils.castView(view, R.id.img_edit, "field 'imgEdit'", ImageView.class);
        imgEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display and input views that get no listener are bound by a plain typed lookup.
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.edtDetail = Utils.findRequiredViewAsType(source, R.id.edt_detail, "field 'edtDetail'", EditText.class);
        // The submit view sends its click to the same onViewClicked as every other view, so that
        // method tells it apart only by id.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the RadioGroup is stored; rbOther and rbPay above are bound as separate fields.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        // Bound for its click only: no field is assigned, so the lookup needs nothing but the id,
        // and the stored View is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.img_video_remove, "method 'onViewClicked'");
        imgVideoRemoveView = view;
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
        // A second call throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object lives on past its layout.
        target.titleBar = null;
        target.edtTitle = null;
        target.edtContent = null;
        target.rbOther = null;
        target.rbPay = null;
        target.edtPay = null;
        target.gridView = null;
        target.llChoose = null;
        target.tvType = null;
        target.tvFind = null;
        target.tvTime = null;
        target.tvEndTime = null;
        target.tvGender = null;
        target.tvAddress = null;
        target.tvPic = null;
        target.flVideo = null;
        target.tvVideo = null;
        target.imgFace = null;
        target.imgEdit = null;
        target.tvInfo = null;
        target.edtDetail = null;
        target.tvCommit = null;
        target.rg = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would keep the activity reachable from its view.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvFindView.setOnClickListener(null);
        tvFindView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        tvGenderView.setOnClickListener(null);
        tvGenderView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvPicView.setOnClickListener(null);
        tvPicView = null;
        tvVideoView.setOnClickListener(null);
        tvVideoView = null;
        imgFaceView.setOnClickListener(null);
        imgFaceView = null;
        imgEditView.setOnClickListener(null);
        imgEditView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        imgVideoRemoveView.setOnClickListener(null);
        imgVideoRemoveView = null;

        // Cleared last, so that if a step above throws, target is still set and the null check
        // stays meaningful.
        this.target = null;
    }
}
