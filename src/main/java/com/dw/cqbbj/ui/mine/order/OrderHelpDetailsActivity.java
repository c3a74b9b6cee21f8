/*
 * Shows one order's details, fetched by the "id" intent extra, and refreshes them after presenter
 * actions. initView asks the presenter for the order, and the presenter answers through
 * setOrderDetails, requestException and the loading callbacks. setOrderDetails stores the result
 * in orderBean, and the click handlers read that field later. The inherited isFirst flag decides
 * whether loading and errors use the full-screen loadingLayout or the base class's own indicator.
 * Pausing or pressing back stops or exits the video player.
 */
package com.dw.cqbbj.ui.mine.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.donkingliang.labels.LabelsView;
import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.HomeImgAdapter;
import com.dw.cqbbj.bean.NeedsDetailBean;
import com.dw.cqbbj.nim.session.SessionHelper;
import com.dw.cqbbj.presenter.OrderDetailsCollection;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.util.GeneralUtils;
import com.dw.cqbbj.weight.BenefitsThatDialog;
import com.dw.cqbbj.weight.CountdownTextView;
import com.loper7.base.utils.AppStateUtil;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;

/**
 * Acts as the presenter's View, so every callback below runs in response to a getOrderInfo request
 * or a presenter action on this order.
 */
public class OrderHelpDetailsActivity extends BaseMvpActivity<OrderDetailsCollection.View, OrderDetailsCollection.Presenter> implements OrderDetailsCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gridViewImage)
    GridView gridViewImage;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_complete_address)
    TextView tvCompleteAddress;
    @BindView(R.id.tv_order_gender)
    TextView tvOrderGender;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_publisherName)
    TextView tvPublisherName;
    @BindView(R.id.iv_publisherSex)
    ImageView ivPublisherSex;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.btn_callPublisher)
    ImageView btnCallPublisher;
    @BindView(R.id.tv_noPayDesc)
    TextView tvNoPayDesc;
    @BindView(R.id.linear_contactService)
    LinearLayout linearContactService;
    @BindView(R.id.btn_negative)
    TextView btnNegative;
    @BindView(R.id.btn_actively)
    CountdownTextView btnActively;
    @BindView(R.id.linear_orderBtn)
    LinearLayout linearOrderBtn;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.iv_publisherHead)
    ImageView ivPublisherHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_contactTa)
    TextView tvContactTa;
    @BindView(R.id.linear_TaInfo)
    LinearLayout linearTaInfo;
    @BindView(R.id.labels_comment)
    LabelsView labelsComment;
    @BindView(R.id.tv_commentContent)
    TextView tvCommentContent;
    @BindView(R.id.iv_commentUserHead)
    ImageView ivCommentUserHead;
    @BindView(R.id.tv_commentUserName)
    TextView tvCommentUserName;
    @BindView(R.id.linear_commentUser)
    LinearLayout linearCommentUser;
    @BindView(R.id.tv_commentTime)
    TextView tvCommentTime;
    @BindView(R.id.linear_comment)
    LinearLayout linearComment;
    @BindView(R.id.iv_commentUserSex)
    ImageView ivCommentUserSex;
    @BindView(R.id.tv_order_date_end)
    TextView tvOrderDateEnd;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    /**
     * This is the last order received. It stays null until the first setOrderDetails call, so taps
     * that arrive before loading finishes see null.
     */
    private NeedsDetailBean orderBean;
    /**
     * This is the order key read from the intent and reused for the first load, reloads and
     * refreshes after success. If the extra is missing, it stays null and is passed on as is.
     */
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        // initView sends this id straight to the presenter, so this must run first.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // The action button row is always hidden here, and nothing in this class shows it again,
        // so this screen is read-only.
        linearOrderBtn.setVisibility(View.GONE);
        presenter.getOrderInfo(id);
    }

    @Override
    protected void initListener() {
        // The reload button on the error or no-network state repeats the same request with the
        // same id.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getOrderInfo(id);
            }
        });

    }

    /**
     * tv_order_money is bound here but has no case below, so tapping it does nothing unless
     * setOrderDetails has replaced its listener for pay type "1".
     */
    @OnClick({R.id.img_chat, R.id.tv_order_money, R.id.btn_callPublisher, R.id.iv_publisherHead, R.id.tv_complete_address})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_callPublisher:
                // Only the call branch checks for a loaded order. The other branches read
                // orderBean directly.
                if (orderBean != null) {
                    HUtil.call(context, orderBean.getPublisher_mobile());
                }
                break;
            case R.id.img_chat:
                SessionHelper.startP2PSession(context, orderBean.getPublish_im_account());
                break;
            case R.id.iv_publisherHead:
                Intent intent = new Intent(context, OtherInfoAty.class);
                intent.putExtra("id", orderBean.getMember());
                backHelper.forward(intent);
                break;
            case R.id.tv_complete_address:
                // The map chooser opens only when both coordinates are non-empty. Otherwise the
                // tap does nothing, which matches the location icon set at the end of
                // setOrderDetails.
                if (!TextUtils.isEmpty(orderBean.getComplete_longitude()) && !TextUtils.isEmpty(orderBean.getComplete_latitude())) {
                    new AlertDialog.Builder(context)
                            .setItems(new String[]{"百度地图", "高德地图"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    // which is the index of the tapped item, so 0 and 1 follow the
                                    // order of the two labels above.
                                    switch (which) {
                                        case 0:
                                            // If the first map app is installed, it is sent a
                                            // marker URI with latitude then longitude joined by a
                                            // comma, using the encoded address as both title and
                                            // content. If it is missing, the store page for that
                                            // package opens instead.
                                            if (AppStateUtil.isAppAvailable(context, "com.baidu.BaiduMap")) {//传入指定应用包名
                                                intent.setData(Uri.parse("baidumap://map/marker?location=" + orderBean.getComplete_latitude() + "," +
                                                        orderBean.getComplete_longitude() + "&title=" + Uri.encode(orderBean.getComplete_address())
                                                        + "&content=" + Uri.encode(orderBean.getComplete_address()) + "&traffic=off"));

                                                startActivity(intent);
                                            } else {
                                                AppStateUtil.goToMarket(activity, "com.baidu.BaiduMap");
                                            }
                                            break;
                                        case 1:
                                            // The second app takes latitude and longitude as
                                            // separate lat and lon parameters, plus the encoded
                                            // address as the point name.
                                            if (AppStateUtil.isAppAvailable(context, "com.autonavi.minimap")) {//传入指定应用包名
                                                intent.setAction("android.intent.action.VIEW");
                                                intent.addCategory("android.intent.category.DEFAULT");
                                                intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=police&poiname=" + Uri.encode(orderBean.getComplete_address()) +
                                                        "&lat=" + orderBean.getComplete_latitude() + "&lon=" + orderBean.getComplete_longitude() + "&dev=0"));
                                                startActivity(intent);
                                            } else {
                                                AppStateUtil.goToMarket(activity, "com.autonavi.minimap");
                                            }
                                            break;
                                    }
                                }
                            })

                            .show();
                }

                break;
        }

    }

    @Override
    public void setOrderDetails(NeedsDetailBean data) {
        // Once one result has arrived, later loads and errors skip the full-screen loadingLayout
        // states in showLoading and requestException.
        isFirst = false;
        this.orderBean = data;
        // Status codes 1 to 6 each set a title. The call and chat buttons are shown only for 3 and
        // 4. Any other status leaves the title and buttons as they were.
        switch (data.getStatus()) {
            case 1:
                titleBar.setTitleText("订单未支付");
                btnCallPublisher.setVisibility(View.GONE);
                imgChat.setVisibility(View.GONE);
                break;
            case 2:
                titleBar.setTitleText("订单匹配中");
                btnCallPublisher.setVisibility(View.GONE);
                imgChat.setVisibility(View.GONE);


                break;
            case 3:
                titleBar.setTitleText("订单进行中");
                btnCallPublisher.setVisibility(View.VISIBLE);
                imgChat.setVisibility(View.VISIBLE);
                break;
            case 4:
                titleBar.setTitleText("订单待评价");
                btnCallPublisher.setVisibility(View.VISIBLE);
                imgChat.setVisibility(View.VISIBLE);
                break;
            case 5:
                titleBar.setTitleText("订单已完成");
                btnCallPublisher.setVisibility(View.GONE);
                imgChat.setVisibility(View.GONE);
                break;
            case 6:
                titleBar.setTitleText("订单已关闭");
                btnCallPublisher.setVisibility(View.GONE);
                imgChat.setVisibility(View.GONE);

                break;
        }
        ImageLoad.loadCircle(activity, ivPublisherHead, data.getPortrait());
        tvPublisherName.setText(data.getPublisher_name());
        GeneralUtils.setGenderImage(data.getGender(), ivPublisherSex);
        //订单描述
        tvContent.setText(data.getDescription());
        //订单标题
        tvTitle.setText(data.getTitle());

        // A non-empty video URL takes priority: the image grid is hidden and only the cover frame
        // is shown. Tapping the cover plays the URL full screen.
        flVideo.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getVideo())) {
            gridViewImage.setVisibility(View.GONE);
            flVideo.setVisibility(View.VISIBLE);
            ImageLoad.load(activity, imgFace, data.getVideo_cover());
            imgFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new JZVideoPlayerStandard(context);
                    JZVideoPlayerStandard.startFullscreen(context, JZVideoPlayerStandard.class, data.getVideo(), "棒棒君");
                }
            });

        } else {
            // The two lists are filled in one loop so their indices match. The grid shows the
            // getXs values, and tapping position n opens the viewer at index n of the getOg list.
            if (data.getImage() != null) {
                final ArrayList<String> imgs = new ArrayList();
                final ArrayList<String> imgOg = new ArrayList();
                for (int i = 0; i < data.getImage().size(); i++) {
                    imgs.add(data.getImage().get(i).getXs());
                    imgOg.add(data.getImage().get(i).getOg());
                }
                gridViewImage.setVisibility(View.VISIBLE);
                gridViewImage.setAdapter(new HomeImgAdapter(gridViewImage, imgs, activity, -1));
                gridViewImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        new ShowImagesDialog(activity)
                                .setDatas(imgOg)
                                .show(position);
                    }
                });
            } else {
                gridViewImage.setVisibility(View.GONE);
            }
        }

        //订单时间
        tvOrderDateEnd.setText(data.getEnd_time());

        tvOrderDate.setText(data.getComplete_time());
        //完成地点
        tvCompleteAddress.setText(data.getComplete_address() + data.getHouse_number());
        //接单人性别
        tvOrderGender.setText(data.getGender_name());
        // Pay type "1" shows the receiver amount with a question icon, and a tap opens a dialog
        // with the paid, platform and receiver amounts. Any other pay type shows only the pay
        // remarks text.
        if ("1".equals(data.getPay_type())) {
            tvOrderMoney.setText("￥" + data.getReceiver_get_amount());
            HUtil.setTextViewDrawable(context, tvOrderMoney, R.mipmap.ic_question, 2, 10);
            tvOrderMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new BenefitsThatDialog(context, data.getPay_amount(),
                            data.getPlatform_get_amount(), data.getReceiver_get_amount()).show();
                }
            });
        } else {
            tvOrderMoney.setText(data.getPay_remarks());
        }

        // The comment block is shown only when a comment exists, and its tag labels only when
        // there is at least one tag. Its avatar, name and gender come from the order's publisher
        // fields.
        if (data.getComment() == null) {
            linearComment.setVisibility(View.GONE);
        } else {
            linearComment.setVisibility(View.VISIBLE);


            if (data.getComment().getTags() != null && data.getComment().getTags().size() > 0) {
                labelsComment.setVisibility(View.VISIBLE);
                labelsComment.setLabels(data.getComment().getTags());
            } else {
                labelsComment.setVisibility(View.GONE);
            }
            tvCommentContent.setText(data.getComment().getContent());
            tvCommentTime.setText(data.getComment().getTime());
            ImageLoad.loadCircle(activity, ivCommentUserHead, data.getPortrait());
            tvCommentUserName.setText(data.getPublisher_name());
            GeneralUtils.setGenderImage(data.getGender(), ivCommentUserSex);
        }

        // The location icon appears under the same both-coordinates-non-empty rule as the map
        // chooser. Otherwise 0 is passed instead of an icon.
        if (!TextUtils.isEmpty(orderBean.getComplete_longitude()) && !TextUtils.isEmpty(orderBean.getComplete_latitude())) {
            HUtil.setTextViewDrawable(context, tvCompleteAddress, R.mipmap.ic_friends_location, 2, 10);
        } else {
            HUtil.setTextViewDrawable(context, tvCompleteAddress, 0, 2, 10);
        }

    }


    @Override
    public void amountPay() {

    }

    @Override
    public void addTime() {

    }

    @Override
    public void handleSuccess(String type) {
        // Any successful action on the order reloads it, so the status switch and buttons reflect
        // the new state.
        presenter.getOrderInfo(id);
    }


    @Override
    public OrderDetailsCollection.Presenter initPresenter() {
        return new OrderDetailsCollection.Presenter();
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Errors change loadingLayout only before the first result. Codes 1002 and 1003 show the
        // no-network state, and any other code shows its message as an error. Later errors are
        // left to the base class.
        if (isFirst) {
            if (e.code == 1003 || e.code == 1002) {
                loadingLayout.setStatus(LoadingLayout.No_Network);
            } else {
                loadingLayout.setErrorText(e.message);
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        }
    }

    @Override
    public void showLoading() {
        // The first load covers the screen with loadingLayout. Later reloads use the base class
        // indicator, so the content already shown stays visible.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // This always resets loadingLayout to Success, including after an error during the first
        // load. Any error state therefore has to be set after this call to stay visible.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }



    @Override
    public void onBackPressed() {
        // If the video player handles back, for example by leaving full screen, the activity stays
        // open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Videos are released on every pause, so playback never continues behind another screen.
        JZVideoPlayer.releaseAllVideos();
    }
}
