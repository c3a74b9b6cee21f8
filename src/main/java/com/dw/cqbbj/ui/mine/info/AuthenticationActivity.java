/*
 * Lets the user view and submit identity verification: a name, an ID number, and front and back
 * photos. On start and on reload it asks the presenter for the current verification record and a
 * description text. The presenter answers through setAuthentication and setAuthDesc, and
 * setAuthentication configures the form by status. Photos picked with PictureSelector come back
 * through onActivityResult under request code 10 or 11 and are held in card_z and card_f until
 * submit passes them, with both text fields, to the presenter. The inherited isFirst flag decides
 * whether loading and errors appear in the full-page LoadingLayout or in the base class's own
 * indicator.
 */
package com.dw.cqbbj.ui.mine.info;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.Constants;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.AuthenticationBean;
import com.dw.cqbbj.presenter.AuthenticationCollection;
import com.dw.cqbbj.weight.AlertDialog;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.StringUtils;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

import java.io.File;
import java.util.List;

public class AuthenticationActivity extends BaseMvpActivity<AuthenticationCollection.View, AuthenticationCollection.Presenter> implements AuthenticationCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edit_name)
    XEditText editName;
    @BindView(R.id.edit_cardCode)
    XEditText editCardCode;
    @BindView(R.id.iv_cardZ)
    ImageView ivCardZ;
    @BindView(R.id.iv_cardF)
    ImageView ivCardF;
    @BindView(R.id.iv_authRemark)
    TextView tvAuthRemark;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.linear_card)
    LinearLayout linearCard;
    @BindView(R.id.linear_remark)
    LinearLayout linearRemark;
    @BindView(R.id.tv_errorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.linear_errorMessage)
    LinearLayout linearErrorMessage;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Front photo from request code 10; null until the user picks one, and passed unchanged to
     * submitAuthentication either way.
     */
    private File card_z;
    /**
     * Back photo from request code 11; same lifecycle as card_z.
     */
    private File card_f;
    /**
     * Numeric status parsed from the server record, compared against the
     * Constants.AuthenticationStatus values.
     */
    private int auth_status;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both requests are fired together; their responses arrive independently through
        // setAuthentication and setAuthDesc, so neither waits on the other.
        presenter.getAuthentication();
        presenter.getAuthenticationDesc();
    }

    @Override
    protected void initListener() {
        // The LoadingLayout's reload action repeats exactly the two requests from initView, so an
        // error or no-network page can recover both the record and the description.
        loadingLayout.setOnReloadListener(v -> {
            presenter.getAuthentication();
            presenter.getAuthenticationDesc();
        });
    }

    @OnClick({R.id.btn_submit, R.id.iv_cardF, R.id.iv_cardZ, R.id.linear_errorMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Single-image picker with camera, 16:9 crop and compression; request code 10 makes
            // onActivityResult store the result in card_z and the front preview.
            case R.id.iv_cardZ:
//                上传证件正面
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(16, 9)// 裁剪比例 16:9
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .compress(true)// 是否压缩
                        .forResult(10);
                break;
            // Same picker settings; request code 11 routes the result to card_f and the back
            // preview instead.
            case R.id.iv_cardF:
//                上传证件背面
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)// 是否裁剪
                        .withAspectRatio(16, 9)// 裁剪比例 16:9
                        .showCropFrame(true)// 是否显示裁剪矩形边框
                        .showCropGrid(true)// 是否显示裁剪矩形网格
                        .compress(true)// 是否压缩
                        .forResult(11);
                break;
            case R.id.btn_submit:
//                提交
                presenter.submitAuthentication(activity, HUtil.ValueOf(editName), HUtil.ValueOf(editCardCode), card_z, card_f);
                break;
            // The banner stays hidden until setAuthentication sees a NOT_PASS status again.
            case R.id.linear_errorMessage:
//                关闭错误信息
                linearErrorMessage.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previously chosen file and its preview untouched.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 10:
                    if (data != null) {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first item is read because selectionMode(1) limits the pick to
                        // one image; the compressed path is used since compress(true) was
                        // requested.
                        card_z = new File(selectList.get(0).getCompressPath());
                        ImageLoad.loadRound(context, ivCardZ, card_z, R.mipmap.ic_card_z);
                    }
                    break;
                case 11:
                    if (data != null) {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        card_f = new File(selectList.get(0).getCompressPath());
                        ImageLoad.loadRound(context, ivCardF, card_f, R.mipmap.ic_card_f);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void submitSuccess() {
        // RESULT_OK tells the caller that a submission went through.
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    public void setAuthentication(AuthenticationBean data) {
        // parseInt throws NumberFormatException if the status is not numeric text; a number that
        // matches no case leaves the views as the layout set them.
        auth_status = Integer.parseInt(data.getStatus());
        switch (auth_status) {
            case Constants.AuthenticationStatus.NOT:
//                待认证
                editName.setFocusable(true);
                editCardCode.setFocusable(true);
                linearCard.setVisibility(View.VISIBLE);
                linearRemark.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText("提交认证");
                linearErrorMessage.setVisibility(View.GONE);
                isFirst = false;
                loadingLayout.setStatus(LoadingLayout.Success);
                break;
            // Fields stay visible, but the button is made unclickable and given the light
            // background; the blocking dialog further down also opens for this status.
            case Constants.AuthenticationStatus.ING:
//                认证中
                editName.setFocusable(true);
                editCardCode.setFocusable(true);
                linearCard.setVisibility(View.VISIBLE);
                linearRemark.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.VISIBLE);
                btnSubmit.setText("认证中，请等待");
                btnSubmit.setClickable(false);
                btnSubmit.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                linearErrorMessage.setVisibility(View.GONE);
                break;
            // Hides the photo, remark and button sections so an approved record is read-only.
            case Constants.AuthenticationStatus.PASS:
//                认证通过
                editName.setFocusable(false);
                editCardCode.setFocusable(false);
                linearCard.setVisibility(View.GONE);
                linearRemark.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.GONE);
                linearErrorMessage.setVisibility(View.GONE);
                break;
            // Shows the error banner, whose text is filled from auth_remarks below.
            case Constants.AuthenticationStatus.NOT_PASS:
//                认证失败
                editName.setFocusable(true);
                editCardCode.setFocusable(true);
                linearCard.setVisibility(View.VISIBLE);
                linearRemark.setVisibility(View.VISIBLE);
                btnSubmit.setText("认证失败，重新提交");
                btnSubmit.setVisibility(View.VISIBLE);
                linearErrorMessage.setVisibility(View.VISIBLE);
                break;
        }
        // After the first record arrives, later loading and errors go to the base class instead of
        // the full page.
        isFirst = false;
        // Approved records show the name and ID masked by StringUtils; every other status shows
        // the raw values so they can be corrected and resubmitted.
        if (Constants.AuthenticationStatus.PASS == auth_status) {
            editName.setText(StringUtils.privateRealName(data.getIdentification_name()));
            editCardCode.setText(StringUtils.privateIdentificationCard(data.getIdentification_code()));
        } else {
            editName.setText(data.getIdentification_name());
            editCardCode.setText(data.getIdentification_code());
        }
        tvErrorMessage.setText(data.getAuth_remarks());
        // Server photo URLs are loaded only while pending; for other statuses the previews keep
        // their placeholders or locally picked files.
        if (Constants.AuthenticationStatus.ING == auth_status) {
            ImageLoad.loadRound(context, ivCardZ, data.getIdentification_positive(), R.mipmap.ic_card_z);
            ImageLoad.loadRound(context, ivCardF, data.getIdentification_reverse(), R.mipmap.ic_card_f);
        }

        if (Constants.AuthenticationStatus.ING == auth_status) {
            // Non-cancelable dialog whose only button, "返回", closes the activity, so a pending
            // record cannot be edited.
            new AlertDialog(context).setAlertIconRes(R.mipmap.ic_authing)
                    .setAlertContent("认证中，请等待...")
                    .setCelable(false)
                    .setOnHandlerListener("返回", new AlertDialog.OnHandlerListener() {
                        @Override
                        public void onClick() {
                            backHelper.backward();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void setAuthDesc(String data) {
        tvAuthRemark.setText(data);
    }

    @Override
    public AuthenticationCollection.Presenter initPresenter() {
        return new AuthenticationCollection.Presenter();
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Errors take over the full page only before the first record has loaded.
        if (isFirst) {
            // Codes 1003 and 1002 switch to the no-network page; any other code shows its message
            // on the error page.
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
        // Full-page spinner before the first data arrives; afterwards the base class shows its own
        // indicator.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Resets the full-page state on every finish, whichever indicator was shown.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
