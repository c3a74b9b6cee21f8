/*
 * Shows one posted need, fetched by the id passed in the launching intent, and lets the viewer
 * share it, open the poster's profile, blacklist, report, chat or accept it. initView asks the
 * presenter for the detail; getDetail stores the bean and fills the screen, and later clicks and
 * the share menu read that stored bean and userId. While the first fetch is pending, loading and
 * failure states go to loadingLayout, whose reload repeats the fetch. Once a detail has arrived,
 * they fall back to the base activity's handling. Accepting calls receptNeeds, and recieve then
 * moves on to the success screen.
 */
package com.dw.cqbbj.ui.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.dw.cqbbj.Constants;
import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.HomeImgAdapter;
import com.dw.cqbbj.bean.NeedsDetailBean;
import com.dw.cqbbj.nim.session.SessionHelper;
import com.dw.cqbbj.presenter.HomeCollection;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.util.ShareUtils;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.dw.cqbbj.weight.ShareSelector;
import com.dw.cqbbj.weight.selector.HSelector;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;

public class NeedsDetailAty extends BaseMvpActivity<HomeCollection.NeedsDetailView, HomeCollection.NeedsDetailPresenter> implements HomeCollection.NeedsDetailView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_male)
    ImageView imgMale;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.img_face)
    ImageView imgFace;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_blackList)
    ImageView btnBlackList;
    @BindView(R.id.btn_report)
    ImageView btnReport;
    @BindView(R.id.btn_chat)
    ImageView btnChat;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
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
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_order_desc)
    TextView tvOrderDesc;

    /**
     * id is the need id from the intent, reused for reload, accept and the success screen; userId
     * is the poster, set from the detail.
     */
    String id;
    String userId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_needs_detail;
    }

    @Override
    protected void initData() {
        // getStringExtra yields null when the launcher set no "id" extra, and that null then goes
        // to every presenter call that uses id.
        id = this.getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        presenter.getNeedsInfo(id);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getNeedsInfo(id);
            }
        });
        // getDetail gives the menu an icon only when status is 2 and is_own is 2, and this handler
        // reads the share fields from detailBean, which only getDetail fills.
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                new ShareSelector(activity).setOnItemClickListener(new ShareSelector.OnItemClickListener() {
                    @Override
                    public void onItemClick(SHARE_MEDIA type) {
                        // The share is built from the detail's site URL, logo, title and
                        // description; only a finished share shows a message, while start, error
                        // and cancel do nothing.
                        ShareUtils.getInstance(activity).setWeb(detailBean.getShareSiteUrl()).setThumb(detailBean.getShareLogo())
                                .setTitle(detailBean.getShareTitle()).setDescription(detailBean.getShareDescription()).ready().setUMShareListener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also hands every result to UMShareAPI, which needs it to finish share flows that come
        // back through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public HomeCollection.NeedsDetailPresenter initPresenter() {
        return new HomeCollection.NeedsDetailPresenter();
    }

    private NeedsDetailBean detailBean;

    @Override
    public void getDetail(NeedsDetailBean data) {
        // Clearing isFirst here moves showLoading and requestException away from loadingLayout for
        // every later request, such as accept or blacklist.
        isFirst=false;
        detailBean = data;

        // The poster's id; the head click uses it to open their profile.
        userId = data.getMember();

        ImageLoad.loadCircle(activity, imgHead, data.getPortrait());
        tvName.setText(data.getName());

        //男1 女2
        if (data.getMember_gender() == Constants.UserGender.MAN) {
            imgMale.setVisibility(View.VISIBLE);
            imgMale.setImageResource(R.mipmap.ic_home_man);
        } else if (data.getMember_gender() == Constants.UserGender.WOMEN) {
            imgMale.setVisibility(View.VISIBLE);
            imgMale.setImageResource(R.mipmap.ic_home_woman);
        } else {
            imgMale.setVisibility(View.GONE);
        }

        tvDistance.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);

        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(data.getDescription());

        tvDate.setText(data.getRelease_time());

        tvAddress.setText(data.getRelease_place());

        //视频
        flVideo.setVisibility(View.GONE);
        // The grid and the video frame share this space. A non-empty video URL shows the cover,
        // which plays full screen on tap, and hides the grid. Otherwise the images, if any, fill
        // the grid. flVideo is hidden first so that the image path leaves it hidden.
        if (!TextUtils.isEmpty(data.getVideo())) {
            gridView.setVisibility(View.GONE);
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
            //图片
            if (data.getImage() != null) {
                // imgs holds the getXs URLs shown in the grid and imgOg the getOg URLs shown in
                // the viewer, filled in the same order so one grid position indexes both; with
                // three images, tapping position 2 opens the viewer on the third getOg URL.
                ArrayList<String> imgs = new ArrayList<>();
                ArrayList<String> imgOg = new ArrayList<>();
                for (int i = 0; i < data.getImage().size(); i++) {
                    imgs.add(data.getImage().get(i).getXs());
                    imgOg.add(data.getImage().get(i).getOg());
                }
                gridView.setVisibility(View.VISIBLE);
                gridView.setAdapter(new HomeImgAdapter(gridView, imgs, activity, -1));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        new ShowImagesDialog(activity).setDatas(imgOg).show(position);
                    }
                });
            } else {
                gridView.setVisibility(View.GONE);
            }
        }

        //接单信息
        tvOrderDate.setText(data.getComplete_time());
        tvOrderDateEnd.setText(data.getEnd_time());
        tvCompleteAddress.setText(data.getComplete_address()+data.getHouse_number());
        tvOrderGender.setText(data.getGender_name());
        // Pay type "1" shows the amount after a yuan sign; any other value, null included, shows
        // the pay remarks text instead.
        if ("1".equals(data.getPay_type())){
            tvOrderMoney.setText("￥"+data.getPay_amount());
        }else {
            tvOrderMoney.setText(data.getPay_remarks());
        }

        // Worked case: status 2 with is_own 1 shows the accept button, gives no share icon and
        // keeps blacklist, report and chat visible. Status 2 with is_own 2 hides the button and
        // those three icons but shows the share icon.
        tvCommit.setVisibility(data.getStatus()==2 && data.getIs_own()!=2 ? View.VISIBLE : View.GONE);
        tvOrderDesc.setVisibility(data.getIs_show_recepted_msg()==1 ? View.VISIBLE : View.GONE);

        titleBar.setMenuImageDrawable(data.getStatus()==2 && data.getIs_own()==2 ? ContextCompat.getDrawable(context,R.mipmap.ic_share) : null);

        btnBlackList.setVisibility(data.getIs_own()==2 ? View.GONE : View.VISIBLE);
        btnReport.setVisibility(data.getIs_own()==2 ? View.GONE : View.VISIBLE);

        btnChat.setVisibility(data.getIs_own()==2 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void recieve() {
        // Opens the success screen with the same need id and finishes this one, so it is not left
        // behind that screen in the back stack.
        Intent intent = new Intent(this, ReceptSuccessAty.class);
        intent.putExtra("id", id);
        backHelper.forward(intent);
        finish();
    }

    @Override
    public void handleSuccess(String type) {
        // Only the blacklist result gets a message; any other type passes silently.
        if (type.equals("addBlack")){
            showSuccessMessage("拉黑成功");
        }
    }

    @OnClick({R.id.img_head, R.id.btn_blackList, R.id.btn_report, R.id.btn_chat, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                // The profile opens only when a poster id is known and is_own is not 2; this reads
                // detailBean, so it relies on getDetail having run.
                if (!TextUtils.isEmpty(userId) && detailBean.getIs_own()!=2) {
                    Intent intent = new Intent(activity, OtherInfoAty.class);
                    intent.putExtra("id", userId);
                    backHelper.forward(intent);
                }
                break;
            case R.id.btn_blackList:
                // Blacklisting and reporting do nothing unless logged in; blacklisting also asks
                // for confirmation before calling addBlack with the poster's id.
                if (LoginManager.getInstance().isLogin()){
                    HSelector.choose(context, "拉黑后将无法看到该用户所有需求，确定拉黑吗？", new HSelector.DialogListener.OnClick() {
                        @Override
                        public void onClick() {
                            presenter.addBlack(detailBean.getMember());
                        }
                    });
                }
                break;
            case R.id.btn_report:
                if (LoginManager.getInstance().isLogin()){
                    Intent intent = new Intent(context, ReportNeedsActivity.class);
                    // Sends detailBean's own id, not the intent id, to ReportNeedsActivity.
                    intent.putExtra("id", detailBean.getId());
                    backHelper.forward(intent);
                }
                break;
            case R.id.btn_chat:
                // Opens a one-to-one session with the poster's IM account; no login check is made
                // on this path.
                SessionHelper.startP2PSession(context,detailBean.getPublish_im_account());
                break;
            case R.id.tv_commit:
                presenter.receptNeeds(id);
                break;
        }
    }


    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only before the first detail arrives does the failure show in loadingLayout. Codes 1002
        // and 1003 use No_Network, other codes show their message with Error.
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
        // Only the first fetch shows the full-page loading state in loadingLayout; later requests
        // use the base activity's indicator.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Every finished request marks loadingLayout as Success, so a successful reload after an
        // error clears the error page.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player consumed back, for example by leaving full
        // screen, and then the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback once the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
