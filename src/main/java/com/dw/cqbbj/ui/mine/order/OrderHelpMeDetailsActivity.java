/*
 * Shows one order's details and drives the actions the user can take on it, based on the order's
 * numeric status. initView asks the presenter for the order using the id from the launching
 * intent. The presenter answers through setOrderDetails, which stores the order in orderBean, sets
 * the title, panels and buttons for the status, and fills in media, address, price and comment.
 * Click handlers read that stored orderBean, so they depend on a finished load. Payment goes by
 * balance with a password, by Alipay on a worker thread that reports back through a Handler, or by
 * WeChat with the outcome checked in onResume; successful actions other than delete end by
 * reloading the order.
 */
package com.dw.cqbbj.ui.mine.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.TimePickerView;
import com.donkingliang.labels.LabelsView;
import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.HomeImgAdapter;
import com.dw.cqbbj.util.alipay.PayResult;
import com.dw.cqbbj.bean.NeedsDetailBean;
import com.dw.cqbbj.nim.session.SessionHelper;
import com.dw.cqbbj.presenter.OrderDetailsCollection;
import com.dw.cqbbj.ui.add.AddNeedsAty;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.util.GeneralUtils;
import com.dw.cqbbj.util.ShareUtils;
import com.dw.cqbbj.weight.AlertDialog;
import com.dw.cqbbj.weight.CountdownTextView;
import com.dw.cqbbj.weight.PayTypeDialog;
import com.dw.cqbbj.weight.ShareSelector;
import com.dw.cqbbj.weight.selector.HSelector;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weavey.loading.lib.LoadingLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 订单详情
 */
public class OrderHelpMeDetailsActivity extends BaseMvpActivity<OrderDetailsCollection.View, OrderDetailsCollection.Presenter> implements OrderDetailsCollection.View {
    /**
     * Title bar whose text follows the order status. Its menu icon is set only for status 2, and
     * the menu opens the share selector.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Full-page loading, error and no-network states. It is used for those states only while
     * isFirst is true, and hideLoading resets it to Success.
     */
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Thumbnail grid, shown only when the order has images and no video.
     */
    @BindView(R.id.gridViewImage)
    GridView gridViewImage;
    /**
     * Video container, shown only when the order has a non-empty video URL.
     */
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    /**
     * Video cover image; tapping it opens the fullscreen player.
     */
    @BindView(R.id.img_face)
    ImageView imgFace;
    /**
     * Receiver's portrait; tapping it opens OtherInfoAty with the receiver's member id.
     */
    @BindView(R.id.iv_publisherHead)
    ImageView ivPublisherHead;
    @BindView(R.id.tv_publisherName)
    TextView tvPublisherName;
    @BindView(R.id.iv_publisherSex)
    ImageView ivPublisherSex;
    /**
     * Shown for statuses 3, 4 and 5 and hidden for 1, 2 and 6.
     */
    @BindView(R.id.tv_contactTa)
    TextView tvContactTa;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_date_end)
    TextView tvOrderDateEnd;
    @BindView(R.id.tv_complete_address)
    TextView tvCompleteAddress;
    @BindView(R.id.tv_order_gender)
    TextView tvOrderGender;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    /**
     * Shown for status 1 and hidden for statuses 2, 3 and 4; statuses 5 and 6 leave it as it was.
     */
    @BindView(R.id.tv_noPayDesc)
    TextView tvNoPayDesc;
    /**
     * Visible only in status 3. Tapping it dials the order's customer telephone.
     */
    @BindView(R.id.linear_contactService)
    LinearLayout linearContactService;
    /**
     * Receiver info block, shown together with tvContactTa for statuses 3, 4 and 5.
     */
    @BindView(R.id.linear_TaInfo)
    LinearLayout linearTaInfo;
    /**
     * Action button row. initView hides it until the order arrives, and status 5 hides it again.
     */
    @BindView(R.id.linear_orderBtn)
    LinearLayout linearOrderBtn;
    /**
     * Opens a peer-to-peer chat with the order's execute IM account.
     */
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.labels_comment)
    LabelsView labelsComment;
    @BindView(R.id.tv_commentContent)
    TextView tvCommentContent;
    @BindView(R.id.iv_commentUserHead)
    ImageView ivCommentUserHead;
    @BindView(R.id.tv_commentUserName)
    TextView tvCommentUserName;
    @BindView(R.id.tv_commentTime)
    TextView tvCommentTime;
    /**
     * Hidden whenever a comment is shown, so only the tags, text and time of a comment appear.
     */
    @BindView(R.id.linear_commentUser)
    LinearLayout linearCommentUser;
    /**
     * Shown only when the loaded order carries a comment.
     */
    @BindView(R.id.linear_comment)
    LinearLayout linearComment;
    /**
     * Primary action button. Only status 1 starts its countdown; every refresh stops it first.
     */
    @BindView(R.id.btn_actively)
    CountdownTextView btnActively;
    /**
     * Secondary button: delete for status 6, cancel for the other statuses that show it (1, 2 and
     * 3).
     */
    @BindView(R.id.btn_negative)
    TextView btnNegative;
    /**
     * "Extend time" in status 3 and "republish" in status 6; hidden in the other statuses.
     */
    @BindView(R.id.btn_update)
    TextView btnUpdate;
    /**
     * Dials the receiver's mobile number.
     */
    @BindView(R.id.btn_callPublisher)
    ImageView btnCallPublisher;


    /**
     * Order id from the intent extra "id". Every presenter call on this screen uses it.
     */
    private String id;
    /**
     * Most recently loaded order. It is null until the first setOrderDetails, and the click
     * handlers branch on its status.
     */
    private NeedsDetailBean orderBean;
    /**
     * Set to true just before a WeChat pay request is sent. The next onResume consumes it and
     * clears it.
     */
    boolean wxPay;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        // Must run before initView, which sends this id to the presenter.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // Keeps the action buttons hidden until setOrderDetails has decided which ones fit the
        // status.
        linearOrderBtn.setVisibility(View.GONE);
        // First load. The result arrives in setOrderDetails, and failures arrive in
        // requestException.
        presenter.getOrderInfo(id);
    }

    @Override
    protected void initListener() {

        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries the same request from the error or no-network page.
                presenter.getOrderInfo(id);
            }
        });

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Share data comes from the loaded orderBean. The menu icon that leads here is set
                // only for status 2.
                new ShareSelector(activity).setOnItemClickListener(new ShareSelector.OnItemClickListener() {
                    @Override
                    public void onItemClick(SHARE_MEDIA type) {
                        ShareUtils.getInstance(activity)
                                .setWeb(orderBean.getShareSiteUrl())
                                .setThumb(orderBean.getShareLogo())
                                .setTitle(orderBean.getShareTitle())
                                .setDescription(orderBean.getShareDescription())
                                .ready()
                                .setUMShareListener(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        // Only a successful result gives feedback; start, error
                                        // and cancel are silent.
                                        showSuccessMessage("分享成功");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                }).share(type);
                    }
                }).show(titleBar);
            }
        });

    }

    /**
     * One handler for every clickable view. It branches on the view id first, then on the order
     * status where the action depends on it.
     */
    @OnClick({R.id.btn_negative, R.id.btn_actively, R.id.btn_update, R.id.btn_callPublisher, R.id.img_chat, R.id.iv_publisherHead, R.id.tv_contactTa, R.id.linear_contactService})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_actively:
                switch (orderBean.getStatus()) {
                    case 1://未支付
                        // Passes the amount due and the user's balance to the dialog. The dialog
                        // is kept in a field so its own callbacks can close it.
                        payDialog = new PayTypeDialog(activity, orderBean.getPay_amount(), LoginManager.getInstance().getUserInfoBean().getBalance(), new PayTypeDialog.MyClick() {
                            @Override
                            public void cancel() {
                                payDialog.cancel();
                            }

                            @Override
                            public void onType(int payType) {
                                // 0 pays from the balance after a password check using the order
                                // code and amount. 1 starts Alipay with the server-prepared order
                                // string. 2 starts WeChat with the server-prepared parameters.
                                switch (payType) {
                                    case 0:
                                        showPayPassword(orderBean.getCode(), orderBean.getPay_amount());
                                        break;
                                    case 1:
                                        aliPay(orderBean.getAlipay());
                                        break;
                                    case 2:
                                        wechatPay(orderBean.getWechat());
                                        break;
                                }
                                // Closes the dialog after any choice, including a type with no
                                // matching case.
                                payDialog.cancel();
                            }
                        });
                        payDialog.show();
                        break;
                    case 3://完成订单
                        // In-progress order: asks for confirmation, then completes the order.
                        // Success comes back through handleSuccess, which reloads.
                        new AlertDialog(context)
                                .setAlertIconRes(R.mipmap.ic_finish_order)
                                .setAlertContent("确认订单是否已完成")
                                .setOnHandlerListener("确定", new AlertDialog.OnHandlerListener() {
                                    @Override
                                    public void onClick() {
                                        presenter.completeOrder(id);
                                    }
                                })
                                .show();
                        break;
                    case 4://立即评价
                        // Awaiting review: opens the comment screen with the whole order. A
                        // RESULT_OK return reloads the order through onActivityResult.
                        Intent intent = new Intent(context, OrderCommentActivity.class);
                        intent.putExtra("order", orderBean);
                        backHelper.forward(intent, 0);
                        break;
                }
                break;
            case R.id.btn_negative:
                // A closed order (6) can only be deleted; any other status offers cancellation.
                // Both actions ask for confirmation first.
                switch (orderBean.getStatus()) {
                    case 6:
                        new AlertDialog(context)
                                .setAlertIconRes(R.mipmap.ic_cancel_order)
                                .setAlertContent("确定要删除订单")
                                .setOnHandlerListener("确定", new AlertDialog.OnHandlerListener() {
                                    @Override
                                    public void onClick() {
                                        presenter.deleteOrder(id);
                                    }
                                })
                                .show();
                        break;
                    default:
                        new AlertDialog(context)
                                .setAlertIconRes(R.mipmap.ic_cancel_order)
                                .setAlertContent("确定要取消订单")
                                .setOnHandlerListener("确定", new AlertDialog.OnHandlerListener() {
                                    @Override
                                    public void onClick() {
                                        presenter.cancelOrder(id);
                                    }
                                })
                                .show();
                        break;
                }
                break;
            case R.id.btn_update:
                switch (orderBean.getStatus()) {
                    // Status 3 extends the end time through chooseDate. Statuses 1, 2 and 6 open
                    // the edit screen with request code 101. Any other status does nothing.
                    case 3:
                        chooseDate();
                        break;
                    case 1:
                    case 2:
                    case 6:
                        Intent intent = new Intent(activity, AddNeedsAty.class);
                        intent.putExtra("data", orderBean);
                        backHelper.forward(intent, 101);
                        break;
                }

                break;
            case R.id.btn_callPublisher:
                // Guarded so a tap before the first load does not dial with a null order.
                if (orderBean != null)
                    HUtil.call(context, orderBean.getRecept_mobile());
                break;
            case R.id.img_chat:
                // Chat target is the execute IM account, not the receiver id used for the profile.
                SessionHelper.startP2PSession(context, orderBean.getExecute_im_account());
                break;
            case R.id.iv_publisherHead:
                // Opens the receiver's profile screen.
                Intent intent = new Intent(context, OtherInfoAty.class);
                intent.putExtra("id", orderBean.getRecept_member_id());
                backHelper.forward(intent);
                break;
            case R.id.linear_contactService:
                if (orderBean != null)
                    HUtil.call(context, orderBean.getCustomer_tel());
                break;
        }
    }

    /**
     * Called by the presenter after a balance payment succeeds. The reload brings the new status
     * and buttons.
     */
    @Override
    public void amountPay() {
        showSuccessMessage("支付成功");
        presenter.getOrderInfo(id);
    }

    /**
     * Called after presenter.addTime succeeds. The reload shows the new end time.
     */
    @Override
    public void addTime() {
        showSuccessMessage("修改成功");
        presenter.getOrderInfo(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code, including the 0 from the comment screen and the 101 from the edit
        // screen, triggers a reload, but only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            presenter.getOrderInfo(id);
        }
    }

    @Override
    public void setOrderDetails(NeedsDetailBean data) {
        // Marks the initial load as done, so later loading and errors use the base-class
        // indicators instead of the full-page layout.
        isFirst = false;
        orderBean = data;
        // Stops any running countdown before the button is reconfigured. Only status 1 below
        // starts it again.
        btnActively.stop();
        //根据订单状态更改对应按钮事件
        switch (data.getStatus()) {
            // Statuses outside 1–6 match no case and leave every button as it was.
            case 1:
                titleBar.setTitleText("订单未支付");
                tvContactTa.setVisibility(View.GONE);
                linearTaInfo.setVisibility(View.GONE);
                linearOrderBtn.setVisibility(View.VISIBLE);
                tvNoPayDesc.setVisibility(View.VISIBLE);
                linearContactService.setVisibility(View.GONE);

                btnActively.setVisibility(View.VISIBLE);
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText("取消订单");
                // expire_time must be a numeric string of seconds; multiplying by 1000 gives
                // milliseconds. For example, "1700000000" becomes 1700000000000, shown in the
                // "（mm:ss）" format after the label.
                btnActively.setTextValue("支付").setTimestamp(Long.parseLong(data.getExpire_time()) * 1000, "（mm:ss）").start();
                btnUpdate.setVisibility(View.GONE);

                break;
            case 2:
                titleBar.setTitleText("订单匹配中");
                btnCallPublisher.setVisibility(View.GONE);
                tvContactTa.setVisibility(View.GONE);
                linearTaInfo.setVisibility(View.GONE);

                tvContactTa.setVisibility(View.GONE);
                linearContactService.setVisibility(View.GONE);
                linearTaInfo.setVisibility(View.GONE);
                tvNoPayDesc.setVisibility(View.GONE);
                linearOrderBtn.setVisibility(View.VISIBLE);

                btnActively.setVisibility(View.GONE);
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText("取消订单");
                btnUpdate.setVisibility(View.GONE);

                break;
            // In progress: contact, chat and service are shown, and the three buttons mean
            // complete, cancel and extend time.
            case 3:
                titleBar.setTitleText("订单进行中");
                btnCallPublisher.setVisibility(View.VISIBLE);
                imgChat.setVisibility(View.VISIBLE);
                tvContactTa.setVisibility(View.VISIBLE);
                linearTaInfo.setVisibility(View.VISIBLE);

                linearOrderBtn.setVisibility(View.VISIBLE);
                tvNoPayDesc.setVisibility(View.GONE);
                linearContactService.setVisibility(View.VISIBLE);
                btnNegative.setText("取消订单");
                btnActively.setText("完成订单");

                btnActively.setVisibility(View.VISIBLE);
                btnNegative.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.VISIBLE);
                btnUpdate.setText("延长时间");

                break;
            // Awaiting review: only the primary button stays, relabelled for writing a review.
            case 4:
                titleBar.setTitleText("订单待评价");
                btnCallPublisher.setVisibility(View.VISIBLE);
                imgChat.setVisibility(View.VISIBLE);
                tvContactTa.setVisibility(View.VISIBLE);
                linearTaInfo.setVisibility(View.VISIBLE);

                linearOrderBtn.setVisibility(View.VISIBLE);
                tvNoPayDesc.setVisibility(View.GONE);
                linearContactService.setVisibility(View.GONE);
                btnNegative.setText("");

                btnNegative.setVisibility(View.GONE);
                btnActively.setText("立即评价");
                btnActively.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.GONE);


                break;
            // Completed: hiding the whole button row replaces hiding each button.
            case 5:
                titleBar.setTitleText("订单已完成");
                btnCallPublisher.setVisibility(View.GONE);
                imgChat.setVisibility(View.GONE);
                linearOrderBtn.setVisibility(View.GONE);
                tvContactTa.setVisibility(View.VISIBLE);
                linearTaInfo.setVisibility(View.VISIBLE);
                btnUpdate.setVisibility(View.GONE);
                break;
            // Closed: the secondary button deletes and the update button republishes through the
            // edit screen.
            case 6:
                titleBar.setTitleText("订单已关闭");
                btnCallPublisher.setVisibility(View.GONE);
                imgChat.setVisibility(View.GONE);
                linearOrderBtn.setVisibility(View.VISIBLE);
                tvContactTa.setVisibility(View.GONE);
                linearTaInfo.setVisibility(View.GONE);

                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText("删除订单");
                btnActively.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                btnUpdate.setText("重新发布");

                break;
        }

        ImageLoad.loadCircle(activity, ivPublisherHead, data.getRecept_portrait());
        tvPublisherName.setText(data.getRecept_member());
        GeneralUtils.setGenderImage(data.getRecept_gender(), ivPublisherSex);
        tvContent.setText(data.getDescription());
        tvTitle.setText(data.getTitle());
        // Share icon only for status 2. For other statuses null removes the icon, so a reload
        // after a status change does not keep it.
        titleBar.setMenuImageDrawable(data.getStatus() == 2 ? ContextCompat.getDrawable(context, R.mipmap.ic_share) : null);
        // Reset on every reload before choosing between video and images.
        flVideo.setVisibility(View.GONE);
        // A video takes priority; the image grid is hidden even if images exist.
        if (!TextUtils.isEmpty(data.getVideo())) {
            gridViewImage.setVisibility(View.GONE);
            flVideo.setVisibility(View.VISIBLE);

            ImageLoad.load(activity, imgFace, data.getVideo_cover());

            imgFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new JZVideoPlayerStandard(context);
                    // Opens fullscreen playback of the video URL with a fixed title.
                    JZVideoPlayerStandard.startFullscreen(context, JZVideoPlayerStandard.class, data.getVideo(),
                            "棒棒君");
                }
            });
        }else if (data.getImage() != null) {
            // Small ("xs") URLs feed the grid, and original ("og") URLs feed the viewer. Both
            // lists are built in the same order, so indices match.
            ArrayList<String> imgs = new ArrayList<>();
            final ArrayList<String> imgOg = new ArrayList<>();
            for (int i = 0; i < data.getImage().size(); i++) {
                imgs.add(data.getImage().get(i).getXs());
                imgOg.add(data.getImage().get(i).getOg());
            }
            gridViewImage.setVisibility(View.VISIBLE);
            gridViewImage.setAdapter(new HomeImgAdapter(gridViewImage, imgs, activity, -1));
            gridViewImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped grid position opens the same image in full size.
                    new ShowImagesDialog(activity).setDatas(imgOg).show(position);
                }
            });
        } else
            gridViewImage.setVisibility(View.GONE);

        tvOrderDate.setText(data.getComplete_time());
        tvOrderDateEnd.setText(data.getEnd_time());
        // Joins address and house number with no separator.
        tvCompleteAddress.setText(data.getComplete_address() + data.getHouse_number());
        // The location icon is shown only when both coordinates are non-empty; resource 0 clears
        // the drawable.
        if (!TextUtils.isEmpty(orderBean.getComplete_longitude()) && !TextUtils.isEmpty(orderBean.getComplete_latitude()))
            HUtil.setTextViewDrawable(context, tvCompleteAddress, R.mipmap.ic_friends_location, 2, 10);
        else
            HUtil.setTextViewDrawable(context, tvCompleteAddress, 0, 2, 10);
        tvOrderGender.setText(data.getGender_name());

        // Pay type "1" shows the amount with a yuan sign; for example, pay_amount "50" displays
        // "￥50". Any other type shows the pay remarks text.
        if ("1".equals(data.getPay_type())) {
            tvOrderMoney.setText("￥" + data.getPay_amount());
        } else
            tvOrderMoney.setText(data.getPay_remarks());

        if (data.getComment() == null)
            linearComment.setVisibility(View.GONE);
        else {
            linearComment.setVisibility(View.VISIBLE);
            linearCommentUser.setVisibility(View.GONE);
            // Tags are shown only when the list is non-null and non-empty.
            if (data.getComment().getTags() != null && data.getComment().getTags().size() > 0) {
                labelsComment.setVisibility(View.VISIBLE);
                labelsComment.setLabels(data.getComment().getTags());
            } else
                labelsComment.setVisibility(View.GONE);
            tvCommentContent.setText(data.getComment().getContent());
            tvCommentTime.setText(data.getComment().getTime());
        }
    }

    @Override
    public void handleSuccess(String type) {
        // After a delete the order no longer exists, so the screen returns RESULT_OK to its caller
        // and closes. Other action types, such as cancel or complete, reload.
        if (TextUtils.equals("delete", type)) {
            //删除了订单,返回列表
            setResult(RESULT_OK);
            backHelper.backward();
        } else
            presenter.getOrderInfo(id);
    }

    @Override
    public OrderDetailsCollection.Presenter initPresenter() {
        return new OrderDetailsCollection.Presenter();
    }

    @Override
    public void requestException(ApiException e) {
        // The base class handles the error first. The full-page states apply only while isFirst is
        // true, that is, until setOrderDetails has run once.
        super.requestException(e);
        if (isFirst) {
            // Codes 1003 and 1002 show the no-network page. Any other code shows the error page
            // with the server message.
            if (e.code == 1003 || e.code == 1002)
                loadingLayout.setStatus(LoadingLayout.No_Network);
            else {
                loadingLayout.setErrorText(e.message);
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        }
    }

    @Override
    public void showLoading() {
        // The first load uses the full-page spinner; later requests use the base-class indicator.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Always sets Success, so the full-page overlay is cleared after any request.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }


    /**
     * A balance payment needs a pay password. getHasPay() == 1 leads to the password dialog; any
     * other value prompts the user to set one first.
     */
    void showPayPassword(final String code, final String amount) {
        //先判断是否设置支付密码
        if (LoginManager.getInstance().getLogin().getHasPay() == 1) {
            HSelector.payPassword(activity, new HSelector.DialogListener.OnPassword() {
                @Override
                public void onPasswordFinish(android.support.v7.app.AlertDialog dialog, String pwd) {
                    // Submits the code, amount and entered password. Success returns through
                    // amountPay.
                    presenter.amountPay(code, amount, pwd);
                }

                @Override
                public void onForget() {
                    // "Forgot password" leads to the pay-password setup screen.
                    backHelper.forward(SetPayPasswordActivity.class);
                }
            });
        } else
            new AlertDialog(context)
                    .setAlertIconRes(R.mipmap.ic_alert_no_pay)
                    .setAlertContent("亲，你还没有设置支付密码呢")
                    .setCelable(true)
                    .setOnHandlerListener("立即前往", new AlertDialog.OnHandlerListener() {
                        @Override
                        public void onClick() {
                            backHelper.forward(SetPayPasswordActivity.class);
                        }
                    })
                    .show();
    }

    /**
     * Builds a pay request from server-supplied parameters and hands it to the WeChat app. No
     * result comes back here; onResume checks a stored flag instead.
     */
    public void wechatPay(NeedsDetailBean.WechatBean wechatBean) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wechatBean.getAppid());

        try {
            PayReq request = new PayReq();
            request.appId = wechatBean.getAppid();
            request.partnerId = wechatBean.getPartnerid();
            request.prepayId = wechatBean.getPrepayid();
            // Fixed package value used by the WeChat SDK's app-pay requests.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wechatBean.getNoncestr();
            request.timeStamp = wechatBean.getTimestamp();
            request.sign = wechatBean.getPaysign();
            // Set before sending, so the next onResume knows a WeChat payment was attempted.
            wxPay = true;
            // Logs whether sendReq accepted the request. Exceptions from building or sending are
            // swallowed.
            Log.e("mohao", " wechat pay = " + msgApi.sendReq(request));
        } catch (Exception e) {
        }
    }

    /**
     * The payment-type dialog currently shown; it is reassigned on each pay tap.
     */
    PayTypeDialog payDialog;

    /**
     * Created as a field while the activity is constructed on the main thread, so handleMessage
     * runs on the UI thread and can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://支付宝支付结果
                    //支付状态
                    PayResult payResult = new PayResult((String) msg.obj);
                    // Parses the raw result string from the Alipay SDK into its parts.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // On 9000 the order is reloaded. On 6001 a toast asks the user to pay again.
                    // Any other status is ignored.
                    if (TextUtils.equals(resultStatus, "9000")) {//同步通知
                        presenter.getOrderInfo(id);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(activity, "支付已取消，请重新支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    public void aliPay(final String ali_param) {
        // PayTask.pay blocks until the user finishes in the Alipay flow, so it runs on a new
        // thread instead of the UI thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(ali_param, false);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Sends the result string to mHandler with what 1, the only case it handles.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    protected void onResume() {
        // Only runs after a WeChat pay request was sent from this screen.
        if (wxPay) {
            wxPay = false;//只要切出到后台，支付成功或者支付取消都要执行
            // The flag is read from shared preferences under "we_pay_result"; true reloads the
            // order.
            if ((boolean) SharedPreferencesUtils.getParam("we_pay_result", false)) {
                presenter.getOrderInfo(id);
            }
            // Cleared after each check, so a stale true cannot trigger a reload after a later
            // payment.
            SharedPreferencesUtils.setParam("we_pay_result", false);
        }
        super.onResume();
    }


    /**
     * 选择日期时间
     */
    void chooseDate() {
        // The picker starts at whichever is later: now or the order's current end time.
        Calendar startDate = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long time = 0;
        try {
            // Parses the end time as "yyyy-MM-dd HH:mm". If parsing fails, time stays 0, so the
            // start remains now.
            time = df.parse(orderBean.getEnd_time()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDate.getTimeInMillis() < time)
            startDate.setTimeInMillis(time);

        Calendar endDate = Calendar.getInstance();
        // The upper bound is ten years after the start year. Month index 1 is February in
        // Calendar, with day 1.
        endDate.set(startDate.get(Calendar.YEAR) + 10, 1, 1);

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // Rejects a pick earlier than the start with a warning; otherwise the
                    // extension goes to the presenter.
                    if (date.getTime() < startDate.getTimeInMillis()) {
                        showWarningMessage("延长时间不能早于任务结束时间");
                    } else {
                        // Formats with the same pattern used for parsing; for example, a pick at
                        // 14:05 sends a string ending in "14:05". Success returns through addTime.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        presenter.addTime(id, df.format(date));
                    }
                } catch (Exception e) {

                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentSize(15)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("请选择任务结束时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.colorTextBlack))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorTextBlue))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextBlue))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.colorBackGround))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.colorWhite))//滚轮背景颜色
                .setTextColorCenter(getResources().getColor(R.color.colorTextGrayDark))
                .setDate(startDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("", "", "", "", "", "")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        // Shows the picker; nothing is sent until the user confirms a time.
        pvTime.show();
    }

    /**
     * If the video player handles the back press, for example by leaving fullscreen, the activity
     * stays open.
     */
    @Override
    public void onBackPressed() {
        //视频
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
