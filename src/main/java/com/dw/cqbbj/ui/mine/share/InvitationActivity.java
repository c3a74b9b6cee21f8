/*
 * Shows the user's invitation counts and lets them share an invite page or open related screens.
 * initView asks the presenter for invite info, and setInviteInfo stores the returned bean in data
 * and fills the three count views. The four share buttons read the link, thumbnail, title and
 * description from that stored bean, so they do nothing until the first response has arrived. Taps
 * on the energy and integral counts open the same log screen with a different type extra, and the
 * QR button forwards to the promotion code screen.
 */
package com.dw.cqbbj.ui.mine.share;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.InviteInfoBean;
import com.dw.cqbbj.bean.YaoShareBean;
import com.dw.cqbbj.presenter.InviteInfoCollection;
import com.dw.cqbbj.ui.mine.energyintegral.EnergyIntegralActivity;
import com.dw.cqbbj.ui.mine.info.PromotionCodeActivity;
import com.dw.cqbbj.util.ShareUtils;
import com.loper7.base.utils.AppStateUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class InvitationActivity extends BaseMvpActivity<InviteInfoCollection.View, InviteInfoCollection.Presenter> implements InviteInfoCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btn_share_wechat)
    TextView btnShareWechat;
    @BindView(R.id.btn_share_wechatCircle)
    TextView btnShareWechatCircle;
    @BindView(R.id.btn_share_qq)
    TextView btnShareQq;
    @BindView(R.id.btn_share_qzone)
    TextView btnShareQzone;
    @BindView(R.id.btn_share_qrCode)
    TextView btnShareQrCode;
    @BindView(R.id.tv_invitationNumber)
    TextView tvInvitationNumber;
    @BindView(R.id.tv_energyNumber)
    TextView tvEnergyNumber;
    @BindView(R.id.tv_integralNumber)
    TextView tvIntegralNumber;
    private InviteInfoBean data;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Starts the only request this screen makes; its result comes back through setInviteInfo.
        presenter.getInviteInfo();
    }

    @Override
    protected void initListener() {
        btnShareQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(PromotionCodeActivity.class);
            }
        });
        tvEnergyNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnergyIntegralActivity.class);
                // Type 1 opens the log for energy; the integral listener below passes 2 to the
                // same activity.
                intent.putExtra("type", 1);
                // The log's search/hide switch needs the profile, as MineActivity hands it on.
                intent.putExtra("userinfo", LoginManager.getInstance().getUserInfoBean());
                backHelper.forward(intent);
            }
        });
        tvIntegralNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EnergyIntegralActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("userinfo", LoginManager.getInstance().getUserInfoBean());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public InviteInfoCollection.Presenter initPresenter() {
        return new InviteInfoCollection.Presenter();
    }

    @OnClick({R.id.btn_share_wechat, R.id.btn_share_wechatCircle, R.id.btn_share_qq, R.id.btn_share_qzone})
    public void onViewClicked(View view) {
        // data stays null until setInviteInfo runs, so taps before the response are ignored
        // without any message.
        if (data != null) {
            // Each of the four ids bound by @OnClick has a case below, so share_media is set
            // before share is called unless a QQ check returns first.
            SHARE_MEDIA share_media = null;
            switch (view.getId()) {
                case R.id.btn_share_qzone:
                    // QQ and QQ Zone shares both need the QQ app; when it is missing a warning
                    // ("QQ is not installed") is shown and nothing is shared. The WeChat cases
                    // have no such check here.
                    if(!AppStateUtil.isAppAvailable(context, "com.tencent.mobileqq")){
                        showWarningMessage("您还未安装QQ");
                        return;
                    }
                    share_media = SHARE_MEDIA.QZONE;
                    break;
                case R.id.btn_share_wechat:
                    share_media = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.btn_share_wechatCircle:
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case R.id.btn_share_qq:
                    if(!AppStateUtil.isAppAvailable(context, "com.tencent.mobileqq")){
                        showWarningMessage("您还未安装QQ");
                        return;
                    }
                    share_media = SHARE_MEDIA.QQ;
                    break;
            }
                Log.e("mohao","getShareLogo = "+data.getShareLogo()+"   url = "+data.getShareUrl());
            // Builds the web share from the fields of the stored bean; ready() comes before the
            // listener is attached, and share() then launches the chosen platform.
            new ShareUtils(activity)
                    .setWeb(data.getShareUrl())
                    .setThumb(data.getShareLogo())
                    .setTitle(data.getShareTitle())
                    .setDescription(data.getShareDescription())
                    .ready()
                    .setUMShareListener(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // A cancel is also reported with the success style, only with a
                            // different message.
                            showSuccessMessage("已分享");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            showErrorMessage(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            showSuccessMessage("取消分享");
                        }
                    })
                    .share(share_media);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so results from the QQ or WeChat screens can reach
        // the UMShareListener set in onViewClicked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setInviteInfo(InviteInfoBean data) {
        // Keeps the bean so the share buttons can read its share fields later.
        this.data = data;
        tvInvitationNumber.setText(data.getInviteNum());
        tvEnergyNumber.setText(data.getEnergy());
        tvIntegralNumber.setText(data.getIntegral());
    }

    @Override
    public void setShareShakeInfo(YaoShareBean data) {

    }
}
