/*
 * Shows the user's profile and edits it one field at a time. initData seeds the editable values
 * from the UserInfoBean passed as the "userinfo" extra, and initView shows them. Gender and
 * birthday are chosen in dialogs, nickname and area on other screens whose results come back
 * through onActivityResult. Each change calls save(), which sends every field to
 * presenter.editUserInfo. A new head image is uploaded separately through editPortrait. The
 * presenter reports back through editUserInfoSuccess or uploadPortraitSuccess, which set RESULT_OK
 * and refresh the display, so the shown text changes only after the server accepts the edit.
 */
package com.dw.cqbbj.ui.mine.info;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.Constants;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.AreaBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.presenter.UserInfoCollection;
import com.loper7.base.utils.img.ImageLoad;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 个人资料：头像、昵称、性别、生日、地区。每改一项就提交一次，改成功后 RESULT_OK 让调用方刷新
 */
public class UserInfoActivity extends BaseMvpActivity<UserInfoCollection.View, UserInfoCollection.Presenter> implements UserInfoCollection.View {

    /**
     * Request codes tell onActivityResult which picker returned; the three values must stay
     * distinct.
     */
    private static final int REQUEST_HEAD = 10;
    private static final int REQUEST_NICKNAME = 11;
    private static final int REQUEST_AREA = 12;

    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvGender;
    private TextView tvBirthday;
    private TextView tvArea;

    private UserInfoBean userInfo;
    /**
     * Kept from the moment of upload until uploadPortraitSuccess, so the success handler can show
     * the local file.
     */
    private File headFile;
    /**
     * 提交给 editUserInfo 的值；空串表示不修改（生日和地区在用户信息里没有，选过才有值）
     */
    private String name = "";
    /**
     * Compared with Constants.UserGender.MAN and WOMEN when shown; the gender dialog stores 1 or
     * 2.
     */
    private int gender;
    private String birthday = "";
    /**
     * These stay empty until an area is picked, so earlier saves send empty ids.
     */
    private String provinceId = "", cityId = "", countyId = "";
    /**
     * Starts as the bean's city and is replaced by the three picked level names joined together.
     */
    private String areaName = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initData() {
        // The caller must supply the "userinfo" extra; without it userInfo is null and the next
        // line throws NullPointerException.
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userinfo");
        if (userInfo.getName() != null) {
            name = userInfo.getName();
        }
        gender = userInfo.getGender();
        if (userInfo.getCity() != null) {
            areaName = userInfo.getCity();
        }
    }

    @Override
    protected void initView() {
        ivHead = findViewById(R.id.iv_userInfoHead);
        tvNickname = findViewById(R.id.tv_userInfoNickname);
        tvGender = findViewById(R.id.tv_userInfoGender);
        tvBirthday = findViewById(R.id.tv_userInfoBirthday);
        tvArea = findViewById(R.id.tv_userInfoArea);

        // A missing portrait passes a null path, so ImageLoad falls back to the default header
        // drawable.
        ImageLoad.loadCircle(context, ivHead, userInfo.getPortrait() == null ? null : userInfo.getPortrait().getXs(), R.drawable.ic_default_header);
        showInfo();
    }

    private void showInfo() {
        tvNickname.setText(name);
        // Any value other than MAN or WOMEN shows an empty label.
        tvGender.setText(gender == Constants.UserGender.MAN ? "男" : gender == Constants.UserGender.WOMEN ? "女" : "");
        tvBirthday.setText(birthday);
        tvArea.setText(areaName);
    }

    @Override
    protected void initListener() {
        // Opens the gallery in single-select mode with a 1:1 crop and compression; the picked file
        // comes back under REQUEST_HEAD.
        findViewById(R.id.btn_userInfoHead).setOnClickListener(v ->
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(true)
                        .withAspectRatio(1, 1)
                        .circleDimmedLayer(true)
                        .compress(true)
                        .forResult(REQUEST_HEAD));
        findViewById(R.id.btn_userInfoNickname).setOnClickListener(v -> {
            Intent intent = new Intent(context, EditNicknameActivity.class);
            intent.putExtra("nickname", name);
            // The current name is passed in, and the edit screen is expected to return the new one
            // under the same "nickname" key.
            backHelper.forward(intent, REQUEST_NICKNAME);
        });
        // which is the tapped item's index: tapping 女 gives which = 1, so gender becomes 2.
        findViewById(R.id.btn_userInfoGender).setOnClickListener(v ->
                new AlertDialog.Builder(context)
                        .setItems(new String[]{"男", "女"}, (dialog, which) -> {
                            // 1 男 2 女
                            gender = which + 1;
                            // The new gender is sent at once; the label changes only when
                            // editUserInfoSuccess calls showInfo.
                            save();
                        })
                        .show());
        findViewById(R.id.btn_userInfoBirthday).setOnClickListener(v ->
                new DatePickerDialog(context, (view, year, month, day) -> {
                    // DatePickerDialog months start at 0: picking March 5, 1990 gives month 2,
                    // which is formatted as "1990-03-05".
                    birthday = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day);
                    save();
                }, 1990, 0, 1).show());
        // The chosen areas come back in onActivityResult under REQUEST_AREA.
        findViewById(R.id.btn_userInfoArea).setOnClickListener(v -> AreaListActivity.start(backHelper, REQUEST_AREA, 3));
    }

    private void save() {
        // Every call resends all values, so one change also resubmits the unchanged ones; the
        // is_select value is passed through from the bean as it was.
        presenter.editUserInfo(name, gender, birthday, provinceId, cityId, countyId, userInfo.getIs_select());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves every field unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_HEAD:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Takes the first entry's compressed path, which matches the single-select,
                // compress(true) setup in initListener.
                headFile = new File(selectList.get(0).getCompressPath());
                presenter.editPortrait(activity, headFile);
                break;
            case REQUEST_NICKNAME:
                name = data.getStringExtra("nickname");
                save();
                break;
            case REQUEST_AREA:
                // 省、市、县三级
                List<AreaBean> areas = (List<AreaBean>) data.getSerializableExtra("areas");
                // A result with fewer than three levels is ignored and nothing is saved; for names
                // A, B, C the shown area becomes "ABC" with no separator.
                if (areas.size() >= 3) {
                    provinceId = areas.get(0).getId();
                    cityId = areas.get(1).getId();
                    countyId = areas.get(2).getId();
                    areaName = areas.get(0).getName() + areas.get(1).getName() + areas.get(2).getName();
                    save();
                }
                break;
        }
    }

    @Override
    public void editUserInfoSuccess() {
        showSuccessMessage("修改成功");
        // Lets the calling screen know that it should reload the profile; setting it again after
        // later edits does no harm.
        setResult(RESULT_OK);
        showInfo();
    }

    @Override
    public void uploadPortraitSuccess() {
        showSuccessMessage("头像已更新");
        setResult(RESULT_OK);
        // Shows the local file right away instead of waiting for a server URL.
        ImageLoad.loadCircle(context, ivHead, headFile.getAbsolutePath(), R.drawable.ic_default_header);
    }

    @Override
    public void setAreaList(List<AreaBean> data) {
    }

    @Override
    public UserInfoCollection.Presenter initPresenter() {
        return new UserInfoCollection.Presenter();
    }
}
