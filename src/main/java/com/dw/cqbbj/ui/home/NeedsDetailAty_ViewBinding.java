/*
 * Connects twenty-five views of a NeedsDetailAty to its fields and routes clicks on five of them,
 * the head image, blacklist, report, chat and submit, to its single onViewClicked, which must tell
 * them apart by the View's id. The rest are display-only and get a field without a listener. The
 * constructor throws at once if any id is missing or any view has the wrong type. unbind clears
 * all fields, detaches the five listeners and drops target, and can run only once.
 */
package com.dw.cqbbj.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.loper7.layout.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class NeedsDetailAty_ViewBinding<T extends NeedsDetailAty> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the five click listeners; the activity's own fields are
     * cleared separately.
     */
    private View imgHeadView;
    private View btnBlackListView;
    private View btnReportView;
    private View btnChatView;
    private View tvCommitView;

    /**
     * Runs on the UI thread; source must be the inflated root that contains every id looked up
     * below.
     */
    @UiThread
    public NeedsDetailAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Display-only views are bound with findRequiredViewAsType, which looks up and casts in
        // one step and throws on a missing id or a class mismatch.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // Clickable views take three steps: find, cast into the field, and keep the uncast View
        // for unbind before attaching the listener.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        imgHeadView = view;
        // This listener and the four below all forward to the same onViewClicked, so handling a
        // new clickable view means adding its id to that method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Nine display views follow; a missing id in the layout makes the constructor throw on the
        // first one it cannot find.
        target.imgMale = Utils.findRequiredViewAsType(source, R.id.img_male, "field 'imgMale'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewForScrollView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The blacklist control must be an ImageView, because castView checks the type and throws
        // otherwise.
        view = Utils.findRequiredView(source, R.id.btn_blackList, "field 'btnBlackList' and method 'onViewClicked'");
        target.btnBlackList = Utils.castView(view, R.id.btn_blackList, "field 'btnBlackList'", ImageView.class);
        btnBlackListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The report control follows the same pattern and type rule as the blacklist control.
        view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
        target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", ImageView.class);
        btnReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chat control is bound the same way; what a chat tap does is decided inside
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'");
        target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", ImageView.class);
        btnChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order block and the five order text fields that follow are display-only and get no
        // listener.
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_date_end, "field 'tvOrderDateEnd'", TextView.class);
        target.tvCompleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_complete_address, "field 'tvCompleteAddress'", TextView.class);
        target.tvOrderGender = Utils.findRequiredViewAsType(source, R.id.tv_order_gender, "field 'tvOrderGender'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        // The submit view is the fifth and last clickable view; it shares onViewClicked with the
        // head, blacklist, report and chat controls.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound after the submit view; the order of the lookups does not matter, because each is
        // independent and reads only source.
        target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat unbind throws here, because the first call nulls target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twenty-five fields set in the constructor are nulled here; a field added to the
        // constructor needs a matching line, or the activity keeps that view after unbinding.
        target.titleBar = null;
        target.imgHead = null;
        target.imgMale = null;
        target.tvName = null;
        target.tvDistance = null;
        target.tvDate = null;
        target.tvContent = null;
        target.tvAddress = null;
        target.loadingLayout = null;
        target.tvDes = null;
        target.flVideo = null;
        target.imgFace = null;
        target.gridView = null;
        target.tvDesc = null;
        target.btnBlackList = null;
        target.btnReport = null;
        target.btnChat = null;
        target.llOrder = null;
        target.tvOrderDate = null;
        target.tvOrderDateEnd = null;
        target.tvCompleteAddress = null;
        target.tvOrderGender = null;
        target.tvOrderMoney = null;
        target.tvCommit = null;
        target.tvOrderDesc = null;

        // Each listener captures target, so it is removed before its view reference is dropped;
        // otherwise the view would keep the activity reachable.
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        btnBlackListView.setOnClickListener(null);
        btnBlackListView = null;
        btnReportView.setOnClickListener(null);
        btnReportView = null;
        btnChatView.setOnClickListener(null);
        btnChatView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        // Nulled last, so the guard above only trips once every field and listener has been
        // cleared.
        this.target = null;
    }
}
