/*
 * Runs the home screen: a pull-to-refresh, paged list fetched with the device coordinates, under a
 * header with a banner and a match entry, plus toolbar buttons that open other screens or send the
 * user to login first. Loading starts in initView, which builds the list and asks for a location
 * fix; the callback stores the coordinates in App and only then fetches page 1 through the
 * presenter. Presenter results come back through setData, setUserInfo and getBanner, which fill
 * the adapter, the header and the unread badge. The inherited isFirst and page fields are shared
 * by all these paths: isFirst picks full-screen progress and error views over silent updates, and
 * page drives paging.
 */
package com.dw.cqbbj.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dw.cqbbj.App;
import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.UpdateManager;
import com.dw.cqbbj.adapter.HomeAdapter;
import com.dw.cqbbj.bean.HomeBanner;
import com.dw.cqbbj.bean.HomeDataBean;
import com.dw.cqbbj.bean.StartImageBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.nim.DemoCache;
import com.dw.cqbbj.nim.session.SessionHelper;
import com.dw.cqbbj.presenter.HomeCollection;
import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.add.AddNeedsAty;
import com.dw.cqbbj.ui.login.LoginAty;
import com.dw.cqbbj.ui.mine.MineActivity;
import com.dw.cqbbj.ui.mine.info.UserInfoActivity;
import com.dw.cqbbj.ui.mine.ordermatch.OrderMatchActivity;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.ui.piece.PieceMarketAty;
import com.dw.cqbbj.weight.EmptyFooter;
import com.dw.cqbbj.weight.EmptyView;
import com.dw.cqbbj.weight.selector.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.DisplayUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseMvpActivity<HomeCollection.View, HomeCollection.Presenter> implements HomeCollection.View {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    HomeAdapter adapter;
    MainHeader mainHeader;
    /**
     * Time of the last title tap that did not count as a double tap; only the title touch listener
     * reads or writes it.
     */
    long clickTime;
    /**
     * Latest user info from the presenter, null until setUserInfo runs; the user center and add
     * buttons pass it on or check it.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.img_partBuy)
    ImageView ivPartBuy;
    @BindView(R.id.btn_user_center)
    TextView ivUserCenter;
    @BindView(R.id.btn_add)
    TextView ivAdd;
    @BindView(R.id.btn_yaoyiyao)
    TextView btnYaoYiYao;
    @BindView(R.id.btn_help)
    TextView tvHelp;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    /**
     * Read from the "advice" extra in initData; initView opens its link only if initData has
     * already set it.
     */
    private StartImageBean imageBean;
    /**
     * Unread marker drawn on the user center button; setUserInfo shows it as "new" or hides it.
     */
    private QBadgeView badgeMessage;

    /**
     * Stays true until onCreate finishes, so onNewIntent handles notification extras only on an
     * instance that is already running.
     */
    private boolean isFirstTaskl = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a logged-in user is handled. If LoginManager reports a login but the chat account
        // cache is empty, the user is warned that the login expired and sent to login. Otherwise,
        // a launch from a chat notification carries a list of IMMessage, and the first message's
        // session id opens a one-to-one chat.
        Intent intent = getIntent();
        if (LoginManager.getInstance().isLogin()) {
            if (TextUtils.isEmpty(DemoCache.getAccount())) {
                showWarningMessage("登录状态已失效，请重新登录");
                backHelper.forward(LoginAty.class);
            } else {

                boolean hasExtra = intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                // hasExtra is only logged; the branch below checks the intent again.
                Log.e("appdev", "has EXTRA_NOTIFY_CONTENT:" + hasExtra);
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                    if (messages != null) {
                        SessionHelper.startP2PSession(this, messages.get(0).getSessionId());
                    }
                }
            }
        }
        isFirstTaskl = false;
    }

    @Override
    protected void initData() {
        imageBean = (StartImageBean) getIntent().getSerializableExtra("advice");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same checks as onCreate, applied to intents delivered to this existing instance, such as
        // a later notification tap.
        if (!isFirstTaskl) {
            //若之前已经登录
            if (LoginManager.getInstance().isLogin()) {
                if (TextUtils.isEmpty(DemoCache.getAccount())) {
                    showWarningMessage("登录状态已失效，请重新登录");
                    backHelper.forward(LoginAty.class);
                } else {

                    boolean hasExtra = intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                    Log.e("appdev", "has EXTRA_NOTIFY_CONTENT:" + hasExtra);
                    if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                        if (messages != null) {
                            SessionHelper.startP2PSession(this, messages.get(0).getSessionId());
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        // Each of the five permissions gets its own result. Every denied one shows the same
        // warning, whichever branch runs, and setup below goes on without waiting for the answers.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (!permission.granted) {
                            if (permission.shouldShowRequestPermissionRationale) {
                                showWarningMessage("您拒绝了必要权限，请前往设置->应用 打开权限");
                            } else {
                                showWarningMessage("您拒绝了必要权限，请前往设置->应用 打开权限");
                            }
                        }
                    }
                });


        // A launch URI is treated as a command to open one post.
        Uri data = getIntent().getData();
        if (data != null) {
            String scheme = data.getScheme();
            String host = data.getHost();
            String needs_id = data.getQueryParameter("needs_id");
            // For example, a URI with host com.dw.cqbbj and query needs_id=42 opens NeedsDetailAty
            // with id "42". Any other host, or an empty or absent needs_id, shows the
            // invalid-command error instead.
            if (TextUtils.equals("com.dw.cqbbj", host) && !TextUtils.isEmpty(needs_id)) {
                Intent intent = new Intent(context, NeedsDetailAty.class);
                intent.putExtra("id", needs_id);
                backHelper.forward(intent);
            } else {
                showErrorMessage("收到的命令有误");
            }

        }

        badgeMessage = new QBadgeView(context);
        badgeMessage.bindTarget(ivUserCenter)
                .setShowShadow(false)
                .setBadgeTextSize(6, true)
                .setGravityOffset(2, 0, true)
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.colorRedLight));

        // Opens the startup image's link on top of the home screen when the launch carried one.
        if (imageBean != null) {
            WebActivity.start(backHelper, imageBean.getLink_url());
        }


        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Transparent 16 dp gaps between items, with no padding.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.transparent), DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 0), 0));
        easyRecyclerView.setAdapter(adapter = new HomeAdapter(this));
        // The header must exist before initListener runs, since that method attaches the match and
        // banner clicks to it.
        mainHeader = new MainHeader(this);
        adapter.addHeader(mainHeader);

        // The first list page is not requested here; the location callback requests it after the
        // first good fix.
        getLocation(true);
        if (LoginManager.getInstance().isLogin()) {
            presenter.getUserInfo(false);
        }
        // Update check and banner load run on every fresh start, whether or not the user is logged
        // in.
        UpdateManager.getInstance().startCheck();
        presenter.getBanner();
    }

    @Override
    protected void initListener() {
        ivUserCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 still reaches onActivityResult, which refreshes user info after
                // any result, so returning from MineActivity updates the badge.
                if (LoginManager.getInstance().isLogin()) {
                    Intent intent = new Intent(context, MineActivity.class);
                    intent.putExtra("userInfo", userInfoBean);
                    backHelper.forward(intent, 0);
                } else {
                    backHelper.forward(LoginAty.class);
                }
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.getInstance().isLogin()) {
                    // Only an is_complate value of 2 opens AddNeedsAty. Any other value, or user
                    // info not loaded yet, shows a profile-incomplete dialog whose confirm button
                    // opens UserInfoActivity.
                    if (userInfoBean != null && userInfoBean.getIs_complate() == 2) {
                        backHelper.forward(AddNeedsAty.class);
                    } else {
                        HSelector.choose(context, "资料未完善", "下次再说", "立即前往", new HSelector.DialogListener.OnClick() {
                            @Override
                            public void onClick() {//参数补全
                                Intent intent = new Intent(context, UserInfoActivity.class);
                                intent.putExtra("userinfo", userInfoBean);
                                backHelper.forward(intent, 0);
                            }
                        });
                    }
                } else {
                    backHelper.forward(LoginAty.class);
                }
            }
        });

        btnYaoYiYao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going to login with code 101 lets onActivityResult reload the list after a
                // successful login.
                if (LoginManager.getInstance().isLogin()) {
                    backHelper.forward(ShakeIndexActivity.class);
                } else {
                    backHelper.forward(LoginAty.class, 101);
                }
            }
        });
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog warning that one-tap help is for emergencies only. On
                // confirm it sends App.address, whatever the last good location fix stored.
                HSelector.choose(context, false, "一键求助功能请慎用，非特殊紧急情况下请勿点击", "取消", "立即求助", new HSelector.DialogListener.OnClick() {
                    @Override
                    public void onClick() {
                        presenter.addHelp(App.address);
                    }
                }, new HSelector.DialogListener.OnClick() {
                    // Cancel just closes the dialog.
                    @Override
                    public void onClick() {

                    }
                });

            }
        });

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page to 1 before the call makes setData clear the adapter rather than
                // append to it.
                presenter.getData(1, page = 1, "", App.latitude, App.longitude);
                if (LoginManager.getInstance().isLogin()) {
                    presenter.getUserInfo(false);
                }
            }
        });

        adapter.setClick(new HomeAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(getApplicationContext(), NeedsDetailAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }

            @Override
            public void onHead(String userId, int position) {
                // The poster's profile opens only when the item's jump_announcer is 2; any other
                // value ignores the head tap.
                if (adapter.getItem(position).getJump_announcer() == 2) {
                    Intent intent = new Intent(activity, OtherInfoAty.class);
                    intent.putExtra("id", userId);
                    backHelper.forward(intent);
                }

            }

            @Override
            public void onAdds(String id) {
                Intent intent = new Intent(getApplicationContext(), AddsDetailAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }

            @Override
            public void play(String url) {
                // Plays the video full screen; onBackPressed lets the player handle back first,
                // and onPause releases it.
                JZVideoPlayerStandard jzVideoPlayerStandard = new JZVideoPlayerStandard(context);
                jzVideoPlayerStandard.startFullscreen(context, JZVideoPlayerStandard.class, url, "棒棒君");

            }
        });
        // Match and banner both require login; the banner shares the shake screen route with the
        // shake button.
        mainHeader.setMatchClick(new MainHeader.MyClick() {
            @Override
            public void onMatch() {
                if (LoginManager.getInstance().isLogin()) {
                    backHelper.forward(OrderMatchActivity.class, 101);
                } else {
                    backHelper.forward(LoginAty.class);
                }
            }

            @Override
            public void onBanner() {
                if (LoginManager.getInstance().isLogin()) {
                    backHelper.forward(ShakeIndexActivity.class);
                } else {
                    backHelper.forward(LoginAty.class, 101);
                }
            }
        });
        tvToolTitle.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the second tap of a double tap is consumed. Taps at 1000 and 1300 ms: the
                // first stores 1000 and returns false; the second is 300 ms later, under 500, so
                // it scrolls. clickTime is not updated on that second tap, so a third tap at 1400
                // ms also scrolls.
                boolean consumed = false;

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // double tap on the title scrolls the list back to the top
                        if (System.currentTimeMillis() - clickTime < 500) {
                            // Skips the scroll when the list has no child views.
                            if (easyRecyclerView.getChildCount() > 0) {
                                easyRecyclerView.getRecyclerView().smoothScrollToPosition(0);
                            }
                            consumed = true;
                        } else {
                            clickTime = System.currentTimeMillis();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                    default:
                        break;
                }
                return consumed;
            }
        });


        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(SearchUserAty.class);
            }
        });
        ivPartBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(PieceMarketAty.class);
            }
        });

    }

    /**
     * Handles each page from the presenter. isFirst turns false after the first page, so later
     * loading and errors no longer replace the list.
     */
    @Override
    public void setData(List<HomeDataBean> data) {
        isFirst = false;
        // A page of 1 or less means a fresh load, so earlier items are dropped.
        if (page <= 1) {
            adapter.clear();
        }
        if (data != null && data.size() > 0) {
            // A non-empty page moves page forward. From a fresh load of 10 items, page goes from 1
            // to 2, and the next more-show event requests page 2.
            page += 1;

            // The listener reads page when it fires, not when it is set, so it always asks for the
            // page after the last non-empty one.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getData(1, page, "", App.latitude, App.longitude);
                }
            });
        } else {
            // An empty or null result ends paging for this list.
            adapter.showNoMore();

        }
        adapter.addAll(data);
        easyRecyclerView.showRecycler();
        // When no items are left after adding, the first footer gives way to an empty-state footer
        // with a no-data message.
        if (adapter.getCount() == 0) {
            adapter.removeFooter(adapter.getFooter(0));
            adapter.addFooter(new EmptyFooter(context, R.drawable.ic_base_no_data, "暂无我帮信息"));
        }
    }

    @Override
    public void setUserInfo(UserInfoBean userInfo) {
        // Stores the info for the buttons and syncs it into LoginManager before updating the
        // header and badge.
        userInfoBean = userInfo;
        LoginManager.getInstance().syncLoginInfo(userInfo);
        // The match entry shows only when the user has no match rule set.
        mainHeader.showMatch(userInfo != null && userInfo.getMatch_rule() == null);

        //小红点未读信息
        int unreadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        // The badge shows if either the chat SDK's total unread count or the server's no_read_num
        // is above zero; with both at zero it is hidden.
        if (unreadNum > 0 || (!TextUtils.isEmpty(userInfo.getNo_read_num()) && Integer.parseInt(userInfo.getNo_read_num()) > 0)) {
            badgeMessage.setBadgeText("new");
        } else {
            badgeMessage.hide(true);
        }

    }

    @Override
    public void getBanner(HomeBanner data) {
        // The header receives the banner list from the response.
        mainHeader.setBanner(data.getBanner());
    }

    @Override
    public void showLoading() {
        // The full-screen progress view appears only before the first page; later loads rely on
        // the pull-to-refresh spinner.
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner whichever request finished.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The error view with a retry hint appears only while no page has loaded; later failures
        // keep the list as it is.
        if (isFirst) {
            easyRecyclerView.setErrorView(new EmptyView(context, R.drawable.ic_base_error, "网络请求失败，请刷新重试"));
            easyRecyclerView.showError();
        }
    }

    @Override
    public HomeCollection.Presenter initPresenter() {
        return new HomeCollection.Presenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped, since initView already started the location and user info
        // requests. Later resumes refresh the location without reloading the list, and refresh
        // user info for a logged-in user.
        if (!isFirst) {
            getLocation(false);

            if (LoginManager.getInstance().isLogin()) {
                presenter.getUserInfo(false);
            }
        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 with RESULT_OK comes back from the login or order match screens. A positive
        // stored latitude reloads page 1 right away; otherwise a new fix is taken with getList
        // true so the list loads once it arrives.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (App.latitude > 0) {
                presenter.getData(1, page = 1, "", App.latitude, App.longitude);
            } else {
                getLocation(true);
            }
        }
        // User info is refreshed after every returned result, whatever the request code or
        // outcome.
        presenter.getUserInfo(false);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a full-screen video if one is playing; otherwise it follows the
        // double-press-to-exit rule.
        if (!JZVideoPlayer.backPress()) {
            AppManager.getAppManager().doubleClickExit(context);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen loses focus.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Asks for fine location each time and, if granted, starts a new AMap client that updates
     * App.latitude, App.longitude and App.address. getList decides whether a good fix also reloads
     * page 1 of the list.
     */
    public void getLocation(final boolean getList) {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // Shows full-screen progress only while isFirst is true.
                            showLoading();
                            //声明AMapLocationClient类对象
                            final AMapLocationClient mlocationClient = new AMapLocationClient(activity);
                            //声明AMapLocationClientOption对象
                            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                            //设置定位监听
                            mlocationClient.setLocationListener(new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation amapLocation) {
                                    if (amapLocation != null) {
                                        if (amapLocation.getErrorCode() == 0) {
                                            //定位成功回调信息，设置相关消息
                                            App.latitude = (float) amapLocation.getLatitude();
                                            App.longitude = (float) amapLocation.getLongitude();
                                            // The POI name becomes the address sent by the help
                                            // button.
                                            App.address = amapLocation.getPoiName();


                                            // The client runs at a 2000 ms interval. It is stopped
                                            // and released after the first successful fix, so each
                                            // call yields at most one list reload. Failed fixes
                                            // keep it running until the list has loaded.
                                            mlocationClient.stopLocation();
                                            mlocationClient.onDestroy();
                                            if (getList) {
                                                // Resets page to 1 so setData replaces the list
                                                // instead of appending.
                                                presenter.getData(1, page = 1, "", App.latitude, App.longitude);
                                            }
                                        } else {
                                            //显示错误信息ErrCode是错误码，errInfo是错误信息
                                            Log.e("AmapError", "location Error, ErrCode:"
                                                    + amapLocation.getErrorCode() + ", errInfo:"
                                                    + amapLocation.getErrorInfo());
                                            // Before the list has loaded, any non-zero AMap error
                                            // code shows the same error view as a denied
                                            // permission and the client tries again. Once loaded,
                                            // the list stays and the client is released.
                                            if (isFirst) {
                                                // The message tells the user location permission was
                                                // denied, even though the cause here is an AMap
                                                // error code.
                                                easyRecyclerView.setErrorView(new EmptyView(context, R.drawable.ic_base_error, "您拒绝了定位权限，请前往设置->应用 打开定位权限"));
                                                easyRecyclerView.showError();
                                            } else {
                                                mlocationClient.onDestroy();
                                            }

                                        }
                                    }
                                }
                            });

                            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            //设置定位间隔,单位毫秒
                            mLocationOption.setInterval(2000);

                            //给定位客户端对象设置定位参数
                            mlocationClient.setLocationOption(mLocationOption);

                            //启动定位
                            mlocationClient.startLocation();
                        } else {
                            // Both branches show the same warning and error view, whether or not
                            // the list has already loaded.
                            if (permission.shouldShowRequestPermissionRationale) {
                                showWarningMessage("您拒绝了定位权限，请前往设置->应用 打开定位权限");
                                easyRecyclerView.setErrorView(new EmptyView(context, R.drawable.ic_base_error, "您拒绝了定位权限，请前往设置->应用 打开定位权限"));
                                easyRecyclerView.showError();
                            } else {
                                showWarningMessage("您拒绝了定位权限，请前往设置->应用 打开定位权限");
                                easyRecyclerView.setErrorView(new EmptyView(context, R.drawable.ic_base_error, "您拒绝了定位权限，请前往设置->应用 打开定位权限"));
                                easyRecyclerView.showError();
                            }
                        }
                    }
                });


    }

}
