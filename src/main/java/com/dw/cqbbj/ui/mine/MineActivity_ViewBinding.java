package com.dw.cqbbj.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
    protected T target;

    private View btnCommentView;
    private View btnShareView;
    private View btnEditUserSignView;
    private View ivUserHeadView;
    private View tvUserAuthStatusView;
    private View tvUserFocusView;
    private View tvUserFansView;
    private View tvUserNameView;
    private View ivUserSexView;
    private View tvUserSignView;
    private View btnEnergyView;
    private View btnBackView;
    private View btnSettingView;
    private View btnOrderMatchView;
    private View btnOrderManagerView;
    private View btnPropertyView;
    private View btnAskBuyView;
    private View btnMessageView;
    private View btnBlackView;

    @UiThread
    public MineActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", TextView.class);
        btnCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_editUserSign, "field 'btnEditUserSign' and method 'onViewClicked'");
        target.btnEditUserSign = Utils.castView(view, R.id.btn_editUserSign, "field 'btnEditUserSign'", ImageView.class);
        btnEditUserSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_userHead, "field 'ivUserHead' and method 'onViewClicked'");
        target.ivUserHead = Utils.castView(view, R.id.iv_userHead, "field 'ivUserHead'", ImageView.class);
        ivUserHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_userAuthStatus, "field 'tvUserAuthStatus' and method 'onViewClicked'");
        target.tvUserAuthStatus = Utils.castView(view, R.id.tv_userAuthStatus, "field 'tvUserAuthStatus'", TextView.class);
        tvUserAuthStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_userFocus, "field 'tvUserFocus' and method 'onViewClicked'");
        target.tvUserFocus = Utils.castView(view, R.id.tv_userFocus, "field 'tvUserFocus'", TextView.class);
        tvUserFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_userFans, "field 'tvUserFans' and method 'onViewClicked'");
        target.tvUserFans = Utils.castView(view, R.id.tv_userFans, "field 'tvUserFans'", TextView.class);
        tvUserFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_userName, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_userSex, "field 'ivUserSex' and method 'onViewClicked'");
        target.ivUserSex = Utils.castView(view, R.id.iv_userSex, "field 'ivUserSex'", ImageView.class);
        ivUserSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTagCity = Utils.findRequiredViewAsType(source, R.id.tv_tag_city, "field 'tvTagCity'", TextView.class);
        target.tvTagAge = Utils.findRequiredViewAsType(source, R.id.tv_tag_age, "field 'tvTagAge'", TextView.class);
        target.tvTagConstellation = Utils.findRequiredViewAsType(source, R.id.tv_tag_constellation, "field 'tvTagConstellation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_userSign, "field 'tvUserSign' and method 'onViewClicked'");
        target.tvUserSign = Utils.castView(view, R.id.tv_userSign, "field 'tvUserSign'", TextView.class);
        tvUserSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_energy, "field 'btnEnergy' and method 'onViewClicked'");
        target.btnEnergy = Utils.castView(view, R.id.btn_energy, "field 'btnEnergy'", TextView.class);
        btnEnergyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.mineCardMargin = Utils.findRequiredView(source, R.id.mine_card_margin, "field 'mineCardMargin'");
        target.viewTitleBorder = Utils.findRequiredView(source, R.id.view_titleBorder, "field 'viewTitleBorder'");
        target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onViewClicked'");
        target.btnSetting = Utils.castView(view, R.id.btn_setting, "field 'btnSetting'", ImageView.class);
        btnSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_orderMatch, "field 'btnOrderMatch' and method 'onViewClicked'");
        target.btnOrderMatch = Utils.castView(view, R.id.btn_orderMatch, "field 'btnOrderMatch'", TextView.class);
        btnOrderMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_orderManager, "field 'btnOrderManager' and method 'onViewClicked'");
        target.btnOrderManager = Utils.castView(view, R.id.btn_orderManager, "field 'btnOrderManager'", TextView.class);
        btnOrderManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_property, "field 'btnProperty' and method 'onViewClicked'");
        target.btnProperty = Utils.castView(view, R.id.btn_property, "field 'btnProperty'", TextView.class);
        btnPropertyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btnAboutUs = Utils.findRequiredViewAsType(source, R.id.btn_aboutUs, "field 'btnAboutUs'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ask_buy, "field 'btnAskBuy' and method 'onViewClicked'");
        target.btnAskBuy = Utils.castView(view, R.id.btn_ask_buy, "field 'btnAskBuy'", TextView.class);
        btnAskBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onViewClicked'");
        target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", RelativeLayout.class);
        btnMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_black, "method 'onViewClicked'");
        btnBlackView = view;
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

        target.btnComment = null;
        target.btnShare = null;
        target.btnEditUserSign = null;
        target.ivUserHead = null;
        target.tvTitle = null;
        target.tvUserAuthStatus = null;
        target.tvUserFocus = null;
        target.tvUserFans = null;
        target.scrollView = null;
        target.tvUserName = null;
        target.ivUserSex = null;
        target.tvTagCity = null;
        target.tvTagAge = null;
        target.tvTagConstellation = null;
        target.tvUserSign = null;
        target.swipeRefreshLayout = null;
        target.btnEnergy = null;
        target.btnBack = null;
        target.viewStatusBar = null;
        target.mineCardMargin = null;
        target.viewTitleBorder = null;
        target.linearTitle = null;
        target.ivMessage = null;
        target.btnSetting = null;
        target.btnOrderMatch = null;
        target.btnOrderManager = null;
        target.btnProperty = null;
        target.btnAboutUs = null;
        target.btnAskBuy = null;
        target.btnMessage = null;

        btnCommentView.setOnClickListener(null);
        btnCommentView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnEditUserSignView.setOnClickListener(null);
        btnEditUserSignView = null;
        ivUserHeadView.setOnClickListener(null);
        ivUserHeadView = null;
        tvUserAuthStatusView.setOnClickListener(null);
        tvUserAuthStatusView = null;
        tvUserFocusView.setOnClickListener(null);
        tvUserFocusView = null;
        tvUserFansView.setOnClickListener(null);
        tvUserFansView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;
        ivUserSexView.setOnClickListener(null);
        ivUserSexView = null;
        tvUserSignView.setOnClickListener(null);
        tvUserSignView = null;
        btnEnergyView.setOnClickListener(null);
        btnEnergyView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnSettingView.setOnClickListener(null);
        btnSettingView = null;
        btnOrderMatchView.setOnClickListener(null);
        btnOrderMatchView = null;
        btnOrderManagerView.setOnClickListener(null);
        btnOrderManagerView = null;
        btnPropertyView.setOnClickListener(null);
        btnPropertyView = null;
        btnAskBuyView.setOnClickListener(null);
        btnAskBuyView = null;
        btnMessageView.setOnClickListener(null);
        btnMessageView = null;
        btnBlackView.setOnClickListener(null);
        btnBlackView = null;

        this.target = null;
    }
}
