package com.dw.cqbbj.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.HomeBanner;
import com.dw.cqbbj.bean.HomeDataBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.presenter.HomeCollection;
import com.dw.cqbbj.ui.mine.aboutus.AboutusActivity;
import com.dw.cqbbj.ui.mine.black.BlackListActivity;
import com.dw.cqbbj.ui.mine.comment.CommentActivity;
import com.dw.cqbbj.ui.mine.energyintegral.EnergyIntegralActivity;
import com.dw.cqbbj.ui.mine.friend.FriendsActivity;
import com.dw.cqbbj.ui.mine.info.AuthenticationActivity;
import com.dw.cqbbj.ui.mine.info.EditSignatureActivity;
import com.dw.cqbbj.ui.mine.info.UserInfoActivity;
import com.dw.cqbbj.ui.mine.message.MessageActivity;
import com.dw.cqbbj.ui.mine.order.OrderActivity;
import com.dw.cqbbj.ui.mine.ordermatch.OrderMatchActivity;
import com.dw.cqbbj.ui.mine.partbuy.PartBuyActivity;
import com.dw.cqbbj.ui.mine.property.PropertyActivity;
import com.dw.cqbbj.ui.mine.setting.SettingActivity;
import com.dw.cqbbj.ui.mine.share.InvitationActivity;
import com.dw.cqbbj.util.GeneralUtils;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Profile ("mine") screen. It reuses the home presenter contract, but only setUserInfo carries
 * data here; setData and getBanner are left empty.
 */
public class MineActivity extends BaseMvpActivity<HomeCollection.View, HomeCollection.Presenter> implements HomeCollection.View {


    @BindView(R.id.btn_comment)
    TextView btnComment;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.btn_editUserSign)
    ImageView btnEditUserSign;
    @BindView(R.id.iv_userHead)
    ImageView ivUserHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_userAuthStatus)
    TextView tvUserAuthStatus;
    @BindView(R.id.tv_userFocus)
    TextView tvUserFocus;
    @BindView(R.id.tv_userFans)
    TextView tvUserFans;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_userSex)
    ImageView ivUserSex;
    @BindView(R.id.tv_tag_city)
    TextView tvTagCity;
    @BindView(R.id.tv_tag_age)
    TextView tvTagAge;
    @BindView(R.id.tv_tag_constellation)
    TextView tvTagConstellation;
    @BindView(R.id.tv_userSign)
    TextView tvUserSign;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_energy)
    TextView btnEnergy;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.mine_card_margin)
    View mineCardMargin;
    @BindView(R.id.view_titleBorder)
    View viewTitleBorder;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.btn_setting)
    ImageView btnSetting;
    @BindView(R.id.btn_orderMatch)
    TextView btnOrderMatch;
    @BindView(R.id.btn_orderManager)
    TextView btnOrderManager;
    @BindView(R.id.btn_property)
    TextView btnProperty;
    @BindView(R.id.btn_aboutUs)
    TextView btnAboutUs;
    @BindView(R.id.btn_ask_buy)
    TextView btnAskBuy;
    @BindView(R.id.btn_message)
    RelativeLayout btnMessage;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    private UserInfoBean userInfoBean;
    private QBadgeView badgeMessage;

    @Override
    protected void initData() {
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(activity, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mineCardMargin.getLayoutParams();
        // Card spacer equals the status bar height plus 50dp. For example, a 72 px status bar at
        // density 3 gives 72 + 150 = 222 px.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(context) + DisplayUtil.dip2px(context, 50);
        mineCardMargin.setLayoutParams(layoutParams);
    }

    @Override
    protected void initView() {
        badgeMessage = new QBadgeView(context);
        badgeMessage.bindTarget(btnMessage)
                .setShowShadow(false)
                .setBadgeTextSize(6, true)
                .setGravityOffset(4, 6, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.colorRedLight));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // The refresh spinner starts 20dp above the bottom of the status and title bars and stops
        // 30dp below it, so it is not hidden under the translucent bar.
        swipeRefreshLayout.setProgressViewOffset(true,
                StatusBarHelper.getStatusTitleBarHeight(context) - DisplayUtil.dip2px(context, 20),
                StatusBarHelper.getStatusTitleBarHeight(context) + DisplayUtil.dip2px(context, 30));
        // Both branches refresh from the server. Without a passed-in bean, the tags stay INVISIBLE
        // and keep their space until bindUserData shows them. With one, cached data is shown at
        // once and then replaced.
        if (userInfoBean == null) {
            presenter.getUserInfo(true);
            tvUserAuthStatus.setVisibility(View.INVISIBLE);
            tvTagAge.setVisibility(View.INVISIBLE);
            tvTagCity.setVisibility(View.INVISIBLE);
            tvTagConstellation.setVisibility(View.INVISIBLE);
        } else {
            presenter.getUserInfo(true);
            bindUserData(userInfoBean);
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void initListener() {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Title bar fades in over the first 200 px of scroll, capped at 1. For example,
                // scrollY 100 gives al 0.5 and alpha 127, and scrollY 300 gives alpha 255.
                float al = scrollY / 200f;
                if (al >= 1f) {
                    al = 1f;
                }
                int alpha = (int) (255 * (al));
                linearTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 254));
                // The switch is strictly above half, so at exactly 100 px the white icons and
                // light status bar stay.
                if (al > 0.5) {
                    btnBack.setImageResource(R.mipmap.ic_back_gary);
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
                    tvTitle.setText("我的");
                    StatusBarHelper.setDarkStatusIcon(activity, true);
                    btnSetting.setImageResource(R.mipmap.ic_mine_setting_gray);
                    ivMessage.setImageResource(R.mipmap.ic_mine_message_gray);
                    viewTitleBorder.setVisibility(View.VISIBLE);
                } else {
                    btnBack.setImageResource(R.mipmap.ic_back_white);
                    btnSetting.setImageResource(R.mipmap.ic_mine_setting);
                    ivMessage.setImageResource(R.mipmap.ic_mine_message);
                    tvTitle.setText("我的");
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.colorTextWhite));
                    StatusBarHelper.setDarkStatusIcon(activity, false);
                    viewTitleBorder.setVisibility(View.GONE);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getUserInfo(true);
            }
        });
    }


    @OnClick({R.id.btn_comment, R.id.btn_editUserSign, R.id.btn_share, R.id.iv_userHead,
            R.id.tv_userFocus, R.id.tv_userFans, R.id.tv_userAuthStatus, R.id.tv_userSign,
            R.id.tv_userName, R.id.btn_energy, R.id.iv_userSex, R.id.btn_black, R.id.btn_setting, R
            .id.btn_orderMatch, R.id.btn_orderManager, R.id.btn_property, R.id.btn_back, R.id
            .btn_aboutUs, R.id.btn_ask_buy, R.id.btn_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_editUserSign:
            case R.id.tv_userSign://个性签名

                // Needs the loaded bean. It stays null until the "userInfo" extra or the first
                // getUserInfo reply sets it.
                if (userInfoBean == null) {
                    this.showWarningMessage("个人信息获取失败，请重新获取");
                    return;
                }
                Intent signIntent = new Intent(context, EditSignatureActivity.class);
                signIntent.putExtra("signature", userInfoBean.getSignature());
                // Request code 10 is not checked in onActivityResult; only the result code
                // matters.
                this.backHelper.forward(signIntent, 10);
                break;
            case R.id.btn_share://邀请

                this.backHelper.forward(InvitationActivity.class);
                break;
            case R.id.btn_comment://评论中心

                this.backHelper.forward(CommentActivity.class);
                break;
            case R.id.iv_userHead:case R.id.tv_userName:
            case R.id.iv_userSex:
                if (userInfoBean == null) {
                    this.showWarningMessage("个人信息获取失败，请重新获取");
                    return;
                }
                Intent userInfoIntent = new Intent(context, UserInfoActivity.class);
                userInfoIntent.putExtra("userinfo", userInfoBean);
                this.backHelper.forward(userInfoIntent, 10);
                break;
            case R.id.tv_userFocus://关注

                Intent focusIntent = new Intent(context, FriendsActivity.class);
                // type 1 opens the follow list and type 2 the fan list in the same activity.
                focusIntent.putExtra("type", FriendsActivity.FOCUS);
                this.backHelper.forward(focusIntent, 10);
                break;
            case R.id.tv_userFans://粉丝

                Intent fansIntent = new Intent(context, FriendsActivity.class);
                fansIntent.putExtra("type", FriendsActivity.FANS);
                this.backHelper.forward(fansIntent, 10);
                break;
            case R.id.tv_userAuthStatus://认证状态

                this.backHelper.forward(AuthenticationActivity.class, 0);
                break;
            case R.id.btn_energy://能量值

                Intent energyIntegralIntent = new Intent(context, EnergyIntegralActivity.class);
                energyIntegralIntent.putExtra("type", 1);
                // Not guarded like the other profile entries, so the bean passed here may be null.
                energyIntegralIntent.putExtra("userinfo", userInfoBean);
                this.backHelper.forward(energyIntegralIntent, 10);
                break;
            case R.id.btn_black:
                this.backHelper.forward(BlackListActivity.class);
                break;
            case R.id.btn_back:
                this.backHelper.backward();
                break;
            case R.id.btn_setting:
                this.backHelper.forward(SettingActivity.class);
                break;
            case R.id.btn_orderMatch:
                if (userInfoBean == null) {
                    this.showWarningMessage("个人信息获取失败，请重新获取");
                    return;
                }
                Intent matchIntent = new Intent(context, OrderMatchActivity.class);
                matchIntent.putExtra("match", userInfoBean.getMatch_rule());
                this.backHelper.forward(matchIntent, 10);
                break;
            case R.id.btn_orderManager://订单管理
                this.backHelper.forward(OrderActivity.class);
                break;
            case R.id.btn_property://我的财产
                this.backHelper.forward(PropertyActivity.class);
                break;
            case R.id.btn_aboutUs://关于我们
                this.backHelper.forward(AboutusActivity.class);
                break;
            case R.id.btn_ask_buy:
                Intent intentAsk = new Intent(context, PartBuyActivity.class);
                this.backHelper.forward(intentAsk);
                break;
            case R.id.btn_message://我的消息
                // Request code 1; a RESULT_OK from the message list also triggers a reload, which
                // refreshes the badge.
                this.backHelper.forward(MessageActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK, whatever its request code, marks this screen's own
        // result OK for its caller and reloads user info.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            presenter.getUserInfo(true);
        }
    }


    @Override
    public HomeCollection.Presenter initPresenter() {
        return new HomeCollection.Presenter();
    }

    @Override
    public void setData(List<HomeDataBean> data) {

    }

    @Override
    public void setUserInfo(UserInfoBean userInfo) {
        // The latest server copy replaces the field so later clicks pass fresh data, and it is
        // pushed into the login state before binding.
        this.userInfoBean = userInfo;
        LoginManager.getInstance().syncLoginInfo(userInfo);
        bindUserData(userInfo);
    }

    @Override
    public void getBanner(HomeBanner data) {

    }

    private void bindUserData(UserInfoBean userInfo) {
        // Every bind, cached or fresh, overwrites the user held by LoginManager.
        LoginManager.getInstance().setUserInfoBean(userInfo);
        tvUserAuthStatus.setVisibility(View.VISIBLE);
        tvTagAge.setVisibility(View.VISIBLE);
        tvTagCity.setVisibility(View.VISIBLE);
        tvTagConstellation.setVisibility(View.VISIBLE);
        // Ends a pull-to-refresh once data arrives. hideLoading also clears it.
        swipeRefreshLayout.setRefreshing(false);
        // getPortrait() must not be null here. The default header drawable covers the image load
        // only.
        ImageLoad.loadCircle(context, ivUserHead, userInfo.getPortrait().getXs(), R.drawable
                .ic_default_header);
        tvUserName.setText(userInfo.getName());
        GeneralUtils.setGenderImage(userInfo.getGender(), ivUserSex);

        tvUserAuthStatus.setText(userInfo.getAuth_status_desc());
        // An empty tag is GONE, not INVISIBLE, so the remaining tags close up.
        if (TextUtils.isEmpty(userInfo.getConstellation())) {
            tvTagConstellation.setVisibility(View.GONE);
        } else {
            tvTagConstellation.setText(userInfo.getConstellation());
            tvTagConstellation.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(userInfo.getCity())) {
            tvTagCity.setVisibility(View.GONE);
        } else {
            tvTagCity.setText(userInfo.getCity());
            tvTagCity.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(userInfo.getAge())) {
            tvTagAge.setVisibility(View.GONE);
        } else {
            tvTagAge.setText(userInfo.getAge());
            tvTagAge.setVisibility(View.VISIBLE);
        }

        // An empty follow count is shown as "0" in the highlight colour.
        tvUserFocus.setText(Html.fromHtml("关注&thinsp; <font color = '#3556FB'>" + (TextUtils
                .isEmpty
                        (userInfo.getConcerns_num()) ?
                "0" :
                userInfo.getConcerns_num()) + "</font>"));
        tvUserFans.setText(Html.fromHtml("粉丝&thinsp; <font color = '#3556FB'>" + (TextUtils.isEmpty
                (userInfo.getFan_num()) ?
                "0" :
                userInfo.getFan_num()) + "</font>"));

        // An empty signature falls back to placeholder text. The edit screen still receives the
        // raw, possibly empty, value.
        tvUserSign.setText(TextUtils.isEmpty(userInfo.getSignature()) ? "懒到没有写签名。" : userInfo
                .getSignature());

        int unreadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        // The badge shows if either the messaging SDK's local unread total or the server's
        // no_read_num is positive. A non-empty no_read_num that is not an integer makes parseInt
        // throw here.
        if (unreadNum > 0 || (!TextUtils.isEmpty(userInfo.getNo_read_num()) && Integer.parseInt(userInfo.getNo_read_num()) > 0)) {
            badgeMessage.setBadgeText("new");
        } else {
            // With no unread messages from either source, the badge is hidden.
            badgeMessage.hide(true);
        }


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner whenever loading ends, including when the request does
        // not reach setUserInfo.
        super.hideLoading();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
    }
}
