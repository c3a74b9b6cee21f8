/*
 * Screen for publishing a new task or re-publishing an existing one. It collects a description, a
 * reward, a category, start and end times, a gender limit, an address, contact details and
 * mentioned friends, plus either picked images or one short video, then hands everything to the
 * presenter. When a NeedsDetailBean arrives as the "data" extra, initView prefills the form and
 * verfyParams calls presenter.update instead of presenter.commit. Sub-screens and pickers are
 * started with request codes 1, 2, 3, 4, 10 and 188, and onActivityResult writes their answers
 * into the fields that verfyParams later reads. For a paid task, the addNeeds callback opens a
 * payment dialog offering balance, Alipay or WeChat Pay; these finish in amountPay, mHandler or
 * onResume respectively, and each forwards to AddSuccessAty with the task id.
 */
package com.dw.cqbbj.ui.add;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.TimePickerView;
import com.dw.cqbbj.App;
import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.AddPicAdapter;
import com.dw.cqbbj.util.alipay.PayResult;
import com.dw.cqbbj.bean.FriendsBean;
import com.dw.cqbbj.bean.NeedsDetailBean;
import com.dw.cqbbj.bean.PayData;
import com.dw.cqbbj.bean.PicInfo;
import com.dw.cqbbj.presenter.AddNeedsCollection;
import com.dw.cqbbj.ui.mine.setting.SetPayPasswordActivity;
import com.dw.cqbbj.weight.ChooseGenderDialog;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.dw.cqbbj.weight.PayTypeDialog;
import com.dw.cqbbj.weight.UploadVideoDialog;
import com.dw.cqbbj.weight.selector.HSelector;
import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.loper7.base.utils.img.BitmapUtil;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view half of the AddNeeds MVP pair. Form state lives in plain fields shared by the
 * click handlers, onActivityResult and verfyParams, and the presenter reports back through
 * addNeeds, amountPay, addImgs and update.
 */
public class AddNeedsAty extends BaseMvpActivity<AddNeedsCollection.AddNeedsView, AddNeedsCollection.AddNeedsPresenter> implements AddNeedsCollection.AddNeedsView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.rb_pay)
    RadioButton rbPay;
    @BindView(R.id.edt_pay)
    EditText edtPay;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pic)
    ImageView tvPic;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.tv_video)
    ImageView tvVideo;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.edt_detail)
    EditText edtDetail;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rg)
    RadioGroup rg;

    /**
     * Renders imgs in gridView and reports tile taps and removals back through the MyClick set in
     * initListener, so every change to imgs must be followed by notifyDataSetChanged.
     */
    AddPicAdapter picAdapter;
    /**
     * Holds mixed types: entries loaded from an edited task come from PicInfo.getXs(), while newly
     * picked images are added as File objects, so the adapter and presenter both receive this
     * mixed list.
     */
    List<Object> imgs;
    /**
     * Records which grid tile opened the image picker; the tv_pic button resets it to 0.
     */
    int selectPosition;

    /**
     * Kept in step with the radio group by the listener in initListener, and read by verfyParams
     * to decide whether the reward text goes into pay_amount or pay_remarks.
     */
    int pay_type = 1;//1为付费，2为其他方式
    /**
     * The starting value -1 means nothing has been picked yet, which verfyParams rejects with a
     * warning; the gender dialog and an edited task both replace it with 0 to 2.
     */
    int gender = -1;//0-不限 1-限男生 2-限女生

    String mobile;
    String name;

    /**
     * Taken from App.address once in initData and sent unchanged with every commit or update.
     */
    String selfPosition;
    /**
     * Shown as the default "address unrestricted" text until the address screen (request code 4)
     * returns; until then the latitude and longitude below stay empty strings.
     */
    String complete_address = "地址不限";//任务预计完成的地址
    String complete_latitude = "";//任务预计完成的地址纬度
    String complete_longitude = "";//任务预计完成的地址经度
    String completeTime;//任务预计完成时间
    String completeEndTime;//任务结束时间
    String type, type1, type2;
    /**
     * Only one of pay_amount and pay_remarks is overwritten by each submit, chosen by pay_type;
     * the other keeps its earlier value, which starts empty.
     */
    String pay_amount = "";//付费金额
    String pay_remarks = "";//其他方式的报酬描述
    private String[] sexValues = new String[]{"不限", "限男生", "限女生"};
    PayTypeDialog payDialog;

    /**
     * Friends picked on FindAty (request code 3). setFindStr turns this list into display text and
     * getFindMan turns it into the JSON id list sent to the presenter.
     */
    ArrayList<FriendsBean> friends;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Matches msg.what = 1 set in aliPay's runnable.
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(activity, AddSuccessAty.class);
                        intent.putExtra("id", id);
                        backHelper.forward(intent);
                        finish();
                    } else {
                        // Only status "6001" gets a message, a toast saying the payment was
                        // cancelled and asking the user to pay again; any other failing status
                        // leaves the user on this screen silently.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(activity, "支付已取消，请重新支付", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_needs;
    }

    @Override
    protected void initData() {
        selfPosition = App.address;
        imgs = new ArrayList<>();
        friends = new ArrayList<>();
        name = LoginManager.getInstance().getLogin().getNickName();
        mobile = LoginManager.getInstance().getLogin().getPhone();
        // Video upload is allowed only when the account flag equals exactly 2; any other value
        // makes the video button show video_hint instead.
        videoAllow = LoginManager.getInstance().getLogin().getIs_allow_upload_video() == 2;
        video_hint = LoginManager.getInstance().getLogin().getNot_video_permissions_desc();
        // A non-null bean puts the screen into edit mode: fields are prefilled, the button reads
        // "republish" and submission goes through presenter.update with bean.getId().
        bean = (NeedsDetailBean) getIntent().getSerializableExtra("data");

    }

    @Override
    protected void initView() {
        llChoose.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        picAdapter = new AddPicAdapter(imgs, this);
        gridView.setAdapter(picAdapter);

        if (bean != null) {
            // The pay type arrives as text and is parsed here; any value other than 1 is treated
            // below as the other-reward mode with a free-text field.
            pay_type = Integer.valueOf(bean.getPay_type());
            gender = bean.getGender();
            completeTime = bean.getComplete_time();
            completeEndTime = bean.getEnd_time();
            type = bean.getCategory_id3();
            type1 = bean.getCategory_id1();
            type2 = bean.getCategory_id2();
            name = bean.getPublisher_name();
            mobile = bean.getPublisher_mobile();

            complete_address = bean.getComplete_address();
            complete_latitude = bean.getComplete_latitude();
            complete_longitude = bean.getComplete_longitude();

            List<PicInfo> images = bean.getImage();
            // Rebuilds imgs from the task's images before the adapter is notified, so the grid
            // shows the stored pictures. These entries come from getXs(), whereas fresh picks are
            // File objects.
            imgs.clear();
            if (images != null) {
                for (int i = 0; i < images.size(); i++) {
                    imgs.add(images.get(i).getXs());
                }
            }


            picAdapter.notifyDataSetChanged();//图片
            edtContent.setText(bean.getDescription());//内容
            tvType.setText(bean.getCategory3_name());
            tvAddress.setText(bean.getComplete_address());//地址
            edtDetail.setText(bean.getHouse_number());
            tvTime.setText(bean.getComplete_time());//开始时间
            tvEndTime.setText(bean.getEnd_time());//结束时间
            tvGender.setText(bean.getGender_name());//限制性别
            if (pay_type == 1) {
                rbPay.setChecked(true);
                edtPay.setText(bean.getPay_amount());
                edtPay.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                rbOther.setChecked(true);
                edtPay.setText(bean.getPay_remarks());
                edtPay.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // A stored video takes precedence over images, but only when the account may upload
            // video. Otherwise the grid is shown if the task has images, and the empty picker row
            // is shown if it has none.
            if (videoAllow && !TextUtils.isEmpty(bean.getVideo())) {
                llChoose.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                flVideo.setVisibility(View.VISIBLE);
                videoPath = bean.getVideo();
                video_cover = bean.getVideo_cover();
                ImageLoad.load(activity, imgFace, video_cover);
            } else {
                if (bean.getImage() != null && bean.getImage().size() > 0) {
                    llChoose.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    flVideo.setVisibility(View.GONE);
                } else {
                    llChoose.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                    flVideo.setVisibility(View.GONE);
                }
            }

            tvCommit.setText("重新发布");
        }
        // The contact line has the form phone（name）. Both values come from the login in initData,
        // or from the edited task, and are refreshed in onActivityResult case 2.
        tvInfo.setText(mobile + "（" + name + "）");
    }

    @Override
    protected void initListener() {
        // Switching the reward kind always clears the field and swaps its hint and keyboard type,
        // so a typed amount is never carried over as a description or the other way round.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_other: {
                        pay_type = 2;
                        edtPay.setText("");
                        edtPay.setHint("请描述答谢方式：如请吃饭");
                        edtPay.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    }
                    case R.id.rb_pay: {
                        pay_type = 1;
                        edtPay.setText("");
                        edtPay.setHint("请输入本次报酬的金额。单位：元");
                        edtPay.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        break;
                    }
                }
            }
        });
        picAdapter.setClick(new AddPicAdapter.MyClick() {
            @Override
            public void onPicClick(int postion) {
                // Opens the same multi-select image picker as the tv_pic button, with result code
                // 10, so both paths add images through the same branch of onActivityResult.
                selectPosition = postion;
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .circleDimmedLayer(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .maxSelectNum(6 - imgs.size())
                        .forResult(10);
            }

            @Override
            public void onRemoveClcik(int position) {
                // After removing the last image, the grid is hidden and the picker row returns,
                // keeping the rule that exactly one media area is visible.
                imgs.remove(position);
                picAdapter.notifyDataSetChanged();
                if (imgs.size() == 0) {
                    llChoose.setVisibility(View.VISIBLE);
                    gridView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onClick(int position) {

            }
        });

    }

    /**
     * The task id from the server reply, stored by addNeeds. amountPay, mHandler and onResume all
     * read it when forwarding to AddSuccessAty, so addNeeds must have run before any of them.
     */
    String id;

    @Override
    public void addNeeds(final JSONObject data, int pay_type) {
        // RESULT_OK is set before any payment starts, so the calling screen sees success even if
        // the user backs out of payment.
        setResult(RESULT_OK);
        try {
            final PayData payData = GsonUtils.fromJson(data.getJSONObject("data").toString(), PayData.class);
            id = payData.getId();
            // This uses the pay_type argument passed in by the presenter, which shadows the field
            // of the same name.
            if (pay_type == 1) {//付费模式进入支付，其他模式直接进入成功界面
                payDialog = new PayTypeDialog(activity, payData.getPay_amount(), payData.getBalance(), new PayTypeDialog.MyClick() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onType(int type) {
                        // Index 0 asks for the balance password, 1 starts Alipay with the signed
                        // order string, and 2 sends a WeChat payment request. Each route reports
                        // completion somewhere else: amountPay, mHandler or onResume.
                        switch (type) {
                            case 0: {//余额支付
                                showPayPassword(payData);
                                break;
                            }
                            case 1: {//支付宝支付
                                aliPay(payData.getAlipay());
                                break;
                            }
                            case 2: {//微信支付
                                wechatPay(payData.getWechat());
                                break;
                            }
                        }
                    }
                });
                payDialog.show();
            } else {
                Intent intent = new Intent(this, AddSuccessAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
                finish();
            }
        } catch (JSONException e) {
            // A reply without a "data" object, or one that cannot be parsed, ends here with an
            // error message; no payment dialog opens and the screen stays as it is.
            e.printStackTrace();
            showErrorMessage("数据异常");
        }
    }

    @Override
    public void amountPay() {
        Intent intent = new Intent(this, AddSuccessAty.class);
        intent.putExtra("id", id);
        backHelper.forward(intent);
        finish();
    }

    @Override
    public void addImgs(JSONObject data) {
    }

    @Override
    public void update() {
        showSuccessMessage("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A password prompt is shown only when the account's getHasPay() equals 1. Any other value
     * shows a notice that no payment password is set yet and offers to open
     * SetPayPasswordActivity.
     */
    void showPayPassword(final PayData payData) {
        if (LoginManager.getInstance().getLogin().getHasPay() == 1) {
            HSelector.addPayPassword(activity, "请输入支付密码", new HSelector.DialogListener.OnPassword() {
                @Override
                public void onPasswordFinish(AlertDialog dialog, String pwd) {
                    // The entered password and the order data go to the presenter, which answers
                    // through amountPay.
                    presenter.amountPay(payData, pwd);
                }

                @Override
                public void onForget() {
                    backHelper.forward(SetPayPasswordActivity.class);
                }
            });
        } else {
            new com.dw.cqbbj.weight.AlertDialog(context)
                    .setAlertIconRes(R.mipmap.ic_alert_no_pay)
                    .setAlertContent("亲，你还没有设置支付密码呢")
                    .setCelable(true)
                    .setOnHandlerListener("立即前往", new com.dw.cqbbj.weight.AlertDialog.OnHandlerListener() {
                        @Override
                        public void onClick() {
                            backHelper.forward(SetPayPasswordActivity.class);
                        }
                    })
                    .show();
        }
    }

    /**
     * Builds a WeChat PayReq entirely from the server-signed fields in wechatBean, with the fixed
     * package value the request expects. The result does not come back here; onResume checks it
     * when the user returns.
     */
    public void wechatPay(PayData.WechatBean wechatBean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wechatBean.getAppid());

        try {
            PayReq request = new PayReq();
            request.appId = wechatBean.getAppid();
            request.partnerId = wechatBean.getPartnerid();
            request.prepayId = wechatBean.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wechatBean.getNoncestr();
            request.timeStamp = wechatBean.getTimestamp();
            request.sign = wechatBean.getPaysign();
            // The flag is raised before the request is sent, so onResume knows that the next
            // return to this screen follows a WeChat payment attempt.
            wxPay = true;
            // Only logs whether the request was handed to WeChat; it does not tell whether the
            // payment succeeded.
            Log.e("mohao", "wechat pay = " + msgApi.sendReq(request));

        } catch (Exception e) {
        }
    }

    /**
     * Set only by wechatPay and cleared by onResume. It limits the shared-preference result check
     * to the first resume after a WeChat payment attempt.
     */
    boolean wxPay;

    /**
     * PayTask.pay is run on a new thread rather than the UI thread. Its result string is wrapped
     * in a what = 1 message and handed to mHandler, which parses the status on the main thread.
     */
    public void aliPay(final String ali_param) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(ali_param, false);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onResume() {
        if (wxPay) {
            wxPay = false;
            if ((boolean) SharedPreferencesUtils.getParam("we_pay_result", false)) {
                Intent intent = new Intent(activity, AddSuccessAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
                finish();
            }
            SharedPreferencesUtils.setParam("we_pay_result", false);
        }
        super.onResume();
    }

    @Override
    public AddNeedsCollection.AddNeedsPresenter initPresenter() {
        return new AddNeedsCollection.AddNeedsPresenter();
    }

    /**
     * Video state: videoAllow and video_hint come from the login in initData. videoPath and
     * video_cover are set by the picker or by an edited task. scale is the frame's long-side to
     * short-side ratio, which picks the compression preset.
     */
    boolean videoAllow;
    String video_hint;
    String video_cover;
    String videoPath;
    boolean videoChoose;
    float scale;
    NeedsDetailBean bean;

    @OnClick({R.id.img_edit, R.id.tv_end_time, R.id.tv_find, R.id.tv_pic, R.id.tv_commit, R.id.tv_address, R.id.tv_video, R.id.img_video_remove, R.id.tv_gender, R.id.img_face, R.id.tv_time, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_face:
                // Plays the currently chosen video, which may be a local path or the stored path
                // of an edited task.
                PictureSelector.create(activity).externalPictureVideo(videoPath);
                break;
            case R.id.img_video_remove:
                // Clearing videoPath to empty is what makes verfyParams skip compression and send
                // the form without a video. scale is reset so the next video is measured afresh.
                llChoose.setVisibility(View.VISIBLE);
                flVideo.setVisibility(View.GONE);
                videoPath = "";
                videoChoose = false;
                scale = 0;
                break;
            case R.id.tv_video:
                // Without permission, the account's own explanation text is shown and no picker
                // opens.
                if (!videoAllow) {
                    HSelector.alert(activity, video_hint);
                } else {
                    // Single-select video picker limited to clips of at most 15 seconds, both when
                    // picking and when recording; its result arrives under code 188.
                    PictureSelector
                            .create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .selectionMode(1)
                            .isCamera(true)
                            .compress(true)
                            .previewVideo(true)//视频多选是否可预览
                            .videoQuality(0)//视频质量 [0..1]
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .videoMaxSecond(15)
                            .recordVideoSecond(15)
                            .forResult(188);
                }
                break;
            case R.id.tv_address:
                backHelper.forward(ChooseAddressAty.class, 4);
                break;
            case R.id.tv_pic:
                //打开图片选择
                selectPosition = 0;
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(2)
                        .previewImage(true)
                        .isCamera(true)
                        .circleDimmedLayer(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .compress(true)
                        .maxSelectNum(6 - imgs.size())
                        .forResult(10);
                break;
            case R.id.tv_type:
                backHelper.forward(FirstTypeAty.class, 1);
                break;
            case R.id.tv_find:
                // The current friends list is passed along, so FindAty receives the existing
                // selection; its answer replaces the list under code 3.
                Intent friendIntent = new Intent(this, FindAty.class);
                friendIntent.putExtra("list", friends);
                backHelper.forward(friendIntent, 3);
                break;
            case R.id.tv_gender:
                new ChooseGenderDialog(activity, new ChooseGenderDialog.MyClick() {
                    @Override
                    public void onGender(int poisition) {
                        // The dialog position is stored directly as gender, so positions 0, 1 and
                        // 2 map to no limit, male only and female only, matching the labels set
                        // just below.
                        gender = poisition;
                        switch (gender) {
                            case 0: {
                                tvGender.setText("不限");
                                break;
                            }
                            case 1: {
                                tvGender.setText("限男生");
                                break;
                            }
                            case 2: {
                                tvGender.setText("限女生");
                                break;
                            }
                        }
                    }
                }).show();
                break;
            case R.id.tv_time: {
                // 0 edits the start time and 1 the end time; chooseDate uses the same flag to pick
                // the target field and the picker title.
                chooseDate(0);
                break;
            }
            case R.id.tv_end_time: {
                chooseDate(1);
                break;
            }
            case R.id.img_edit: {
                // The current name and phone are sent to ChangeInfoAty; the edited pair comes back
                // under code 2.
                Intent intent = new Intent(this, ChangeInfoAty.class);
                intent.putExtra("name", name);
                intent.putExtra("mobile", mobile);
                backHelper.forward(intent, 2);
                break;
            }
            case R.id.tv_commit:
                verfyParams();
                break;
            default:
                break;
        }
    }

    void verfyParams() {
        // Checks run in a fixed order and only the first failure is shown, so for example a
        // missing category is reported only once the description and reward are filled in. The
        // title is read but not checked, so it may be empty.
        final String title = HUtil.ValueOf(edtTitle);//标题
        final String desc = HUtil.ValueOf(edtContent);//描述
        String pay = HUtil.ValueOf(edtPay);//付费
        final String detail = HUtil.ValueOf(edtDetail);
        if (TextUtils.isEmpty(desc)) {
            showWarningMessage("请输入内容");
        } else if (TextUtils.isEmpty(pay)) {
            showWarningMessage(pay_type == 1 ? "请输入报酬金额" : "请描述你的报酬内容");
        } else if (TextUtils.isEmpty(type)) {
            showWarningMessage("请选择任务类型");
        } else if (TextUtils.isEmpty(completeTime)) {
            showWarningMessage("请选择任务开始时间");
        } else if (TextUtils.isEmpty(completeEndTime)) {
            showWarningMessage("请选择任务结束时间");
        } else if (gender < 0) {
            showWarningMessage("请选择性别");
        } else if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile)) {
            showWarningMessage("请核对信息");
        } else {
            if (pay_type == 1) {
                pay_amount = pay;
            } else {
                pay_remarks = pay;
            }
            // Without a video (none picked, or removed) compression is skipped and the form is
            // submitted straight away. In that case the presenter receives videoPath and
            // video_cover as they are.
            if (TextUtils.isEmpty(videoPath)) {
                if (bean != null) {
                    presenter.update(activity, imgs, title, desc, complete_longitude, complete_latitude, complete_address, type, completeTime, completeEndTime, gender, pay_type, pay_amount, pay_remarks, bean.getId(), name, mobile, getFindMan(), selfPosition, type1, type2, detail, videoPath, video_cover);
                } else {
                    presenter.commit(activity, imgs, title, desc, complete_longitude, complete_latitude, complete_address, type, completeTime, completeEndTime, gender, pay_type, pay_amount, pay_remarks, name, mobile, getFindMan(), selfPosition, type1, type2, detail, videoPath, video_cover);
                }
            } else {

                // From here on, submission happens in a callback. Validated values are captured as
                // final locals, while the shared fields are read again when the callback runs.
                final UploadVideoDialog prosDialog = new UploadVideoDialog(this);
                prosDialog.show();
                prosDialog.setHint("正在压缩...");
                File file;
                try {
                    // The compressed copy goes into a "phoenix" folder under the public DCIM
                    // directory. mkdir's result is ignored because an existing folder is fine, and
                    // createTempFile adds a unique part between "compress" and ".mp4".
                    File compressCachePath = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM), "phoenix");
                    compressCachePath.mkdir();
                    file = File.createTempFile(
                            "compress", ".mp4", compressCachePath);  // Create a temporary file.
                } catch (IOException exception) {
                    Toast.makeText(this,
                            "Failed to create temporary file.", Toast.LENGTH_LONG).show();

                    // If no temporary file can be created, the dialog stays open and nothing is
                    // submitted; the user has to try again.
                    return;
                }
                final File compressFile = file;
                MediaFormatStrategy formatStrategy;
                // The threshold is on the long-to-short ratio: a 1920x1080 frame gives about 1.78
                // and uses the 720p preset, while a 640x480 frame gives about 1.33 and uses the
                // 480p preset.
                if (scale >= 1.5) {
                    formatStrategy = MediaFormatStrategyPresets.createAndroid720pStrategy();
                } else {
                    formatStrategy = MediaFormatStrategyPresets.createAndroid480pFormatStrategy();
                }

                try {
                    VideoCompressor.with()
                            .asyncTranscodeVideo(
                                    videoPath,
                                    compressFile.getAbsolutePath(),
                                    formatStrategy,
                                    new VideoCompressor.Listener() {
                                        @Override
                                        public void onTranscodeProgress(double progress) {
                                            // Progress comes as a fraction and is shown as a
                                            // percentage: 0.42 becomes 42.
                                            prosDialog.setProgress((int) (progress * 100));
                                        }

                                        @Override
                                        public void onTranscodeCompleted() {
                                            prosDialog.dismiss();
                                            // The compressed file replaces videoPath in the
                                            // submission; the original local path is left
                                            // untouched. If the output file is missing, the dialog
                                            // closes and nothing is sent.
                                            if (compressFile != null && compressFile.exists()) {
                                                if (bean != null) {
                                                    presenter.update(activity, imgs, title, desc, complete_longitude, complete_latitude, complete_address, type, completeTime, completeEndTime, gender, pay_type, pay_amount, pay_remarks, bean.getId(), name, mobile, getFindMan(), selfPosition, type1, type2, detail, compressFile.getAbsolutePath(), video_cover);
                                                } else {
                                                    presenter.commit(activity, imgs, title, desc, complete_longitude, complete_latitude, complete_address, type, completeTime, completeEndTime, gender, pay_type, pay_amount, pay_remarks, name, mobile, getFindMan(), selfPosition, type1, type2, detail, compressFile.getAbsolutePath(), video_cover);
                                                }
                                            }

                                        }

                                        @Override
                                        public void onTranscodeCanceled() {

                                        }

                                        @Override
                                        public void onTranscodeFailed(Exception exception) {
                                            // A failed transcode still submits the form, but with
                                            // the original uncompressed videoPath instead of the
                                            // compressed copy.
                                            prosDialog.dismiss();
                                            if (bean != null) {
                                                presenter.update(activity, imgs, title, desc, complete_longitude, complete_latitude, complete_address, type, completeTime, completeEndTime, gender, pay_type, pay_amount, pay_remarks, bean.getId(), name, mobile, getFindMan(), selfPosition, type1, type2, detail, videoPath, video_cover);
                                            } else {
                                                presenter.commit(activity, imgs, title, desc, complete_longitude, complete_latitude, complete_address, type, completeTime, completeEndTime, gender, pay_type, pay_amount, pay_remarks, name, mobile, getFindMan(), selfPosition, type1, type2, detail, videoPath, video_cover);
                                            }
                                        }
                                    });

                } catch (IOException e) {
                    // If the compressor cannot even start, the form is submitted the same way,
                    // with the original videoPath.
                    prosDialog.dismiss();
                    if (bean != null) {
                        presenter.update(activity, imgs, title, desc, complete_longitude, complete_latitude, complete_address, type, completeTime, completeEndTime, gender, pay_type, pay_amount, pay_remarks, bean.getId(), name, mobile, getFindMan(), selfPosition, type1, type2, detail, videoPath, video_cover);
                    } else {
                        presenter.commit(activity, imgs, title, desc, complete_longitude, complete_latitude, complete_address, type, completeTime, completeEndTime, gender, pay_type, pay_amount, pay_remarks, name, mobile, getFindMan(), selfPosition, type1, type2, detail, videoPath, video_cover);
                    }
                    e.printStackTrace();
                }


            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: {//类型
                    if (data != null) {
                        tvType.setText(data.getStringExtra("title"));
                        // The category screen returns three ids; type is the one checked by
                        // verfyParams, while type1 and type2 are simply passed to the presenter.
                        type = data.getStringExtra("id");
                        type1 = data.getStringExtra("id1");
                        type2 = data.getStringExtra("id2");
                    }
                    break;
                }
                case 2: {//修改信息
                    if (data != null) {
                        name = data.getStringExtra("name");
                        mobile = data.getStringExtra("mobile");
                        tvInfo.setText(mobile + "（" + name + "）");
                    }
                    break;
                }
                case 3: {//选择找谁
                    if (data != null) {
                        // Replaces the whole friends list, rather than merging with the old one,
                        // and refreshes the @-mention text.
                        friends = (ArrayList<FriendsBean>) data.getSerializableExtra("list");
                        setFindStr();
                    }
                    break;
                }
                case 4: {//地址
                    if (data != null) {
                        // Overwrites the default "address unrestricted" text together with the
                        // coordinates that belong to it.
                        complete_address = data.getStringExtra("title");
                        complete_latitude = data.getStringExtra("latitude");
                        complete_longitude = data.getStringExtra("longitude");
                        tvAddress.setText(complete_address);
                    }
                    break;
                }
                case 188: {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is used, matching the single-select video picker.
                    LocalMedia localMedia = selectList.get(0);
                    videoPath = localMedia.getPath();
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
                    mmr.setDataSource(videoPath);//设置数据源
                    llChoose.setVisibility(View.GONE);
                    flVideo.setVisibility(View.VISIBLE);
                    Bitmap bitmap = mmr.getFrameAtTime();
                    try {
                        mmr.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A video whose first frame can't be read is not taken, as if removed.
                    if (bitmap == null) {
                        onViewClicked(findViewById(R.id.img_video_remove));
                        break;
                    }
                    // The long side is always divided by the short side, so portrait and landscape
                    // clips of the same size give the same scale; 1080x1920 and 1920x1080 both
                    // give about 1.78.
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    if (width > height) {
                        scale = (float) width / height;
                    } else {
                        scale = (float) height / width;
                    }
                    imgFace.setImageBitmap(bitmap);
                    // The first frame is written to a file and its path becomes video_cover, which
                    // is sent together with the video on submit.
                    video_cover = BitmapUtil.saveBitmap(bitmap, activity).getAbsolutePath();//获得视频图片
                    videoChoose = true;
                    break;
                }

                case 10: {//选择图片

                    if (data != null) {
                        llChoose.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia localMedia = selectList.get(i);
                            // The compressed output is preferred when the picker produced one;
                            // otherwise the original path is used. Each pick is appended after the
                            // images already chosen.
                            String compressPath = localMedia.getCompressPath();
                            if (TextUtils.isEmpty(compressPath)) {
                                imgs.add(new File(localMedia.getPath()));
                            } else {
                                imgs.add(new File(compressPath));
                            }
                        }
                        picAdapter.notifyDataSetChanged();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 找谁
     */
    void setFindStr() {
        // Builds the mention line, with each name prefixed by @ and four spaces between names:
        // friends A and B give "@A    @B". An empty list gives an empty text.
        String findStr = "";
        for (int i = 0; i < friends.size(); i++) {
            findStr = findStr + "@" + friends.get(i).getName();
            if (i != friends.size() - 1) {
                findStr = findStr + "    ";
            }
        }
        tvFind.setText(findStr);
    }

    /**
     * Serialises the friends' ids, in list order, as JSON array text. An empty list gives "[]".
     */
    String getFindMan() {
        JSONArray findMan = new JSONArray();
        for (int i = 0; i < friends.size(); i++) {
            findMan.put(friends.get(i).getId());
        }
        return findMan.toString();
    }

    /**
     * 选择时间控件的点击事件
     */
    void chooseDate(final int type) {
        Calendar selectedDate = Calendar.getInstance();
        // 起始时间
        Calendar startDate = Calendar.getInstance();
        // 结束时间
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 here is February: the range ends on the first
        // of February ten years after the current year.
        endDate.set(startDate.get(Calendar.YEAR) + 10, 1, 1);
        // 时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(AddNeedsAty.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                try {
                    // The same pattern that edited tasks supply directly into completeTime and
                    // completeEndTime; verfyParams checks only that these are non-empty.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (type == 0) {
                        completeTime = sdf.format(date);
                        tvTime.setText(completeTime);
                    } else {
                        completeEndTime = sdf.format(date);
                        tvEndTime.setText(completeEndTime);
                    }
                } catch (Exception e) {

                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText("取消")// 取消按钮文字
                .setSubmitText("确定")// 确认按钮文字
                .setContentSize(15)// 滚轮文字大小
                .setTitleSize(16)// 标题文字大小
                .setTitleText("请选择" + (type == 0 ? "开始" : "结束") + "时间")// 标题文字
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(getResources().getColor(R.color.colorTextBlack))// 标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorTextBlue))// 确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorTextBlue))// 取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.colorBackGround))// 标题背景颜色
                .setBgColor(getResources().getColor(R.color.colorWhite))// 滚轮背景颜色
                .setTextColorCenter(getResources().getColor(R.color.colorTextGrayDark))
                .setDate(selectedDate).setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "").setLabel("年", "月", "日", "时", "分", "秒")
                .build();
        pvTime.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind wires the @BindView fields and the @OnClick handler to the views of
        // this activity's layout.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
