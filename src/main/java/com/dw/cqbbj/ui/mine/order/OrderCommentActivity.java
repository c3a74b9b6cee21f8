/*
 * Lets the user rate the person who took an order as good or bad, pick tags for that rating and
 * submit a comment. The order arrives as the serializable "order" extra, and initView shows the
 * taker's avatar, name and gender and then requests the tag list. Tapping a rating records it and
 * swaps in that rating's tags. Submit sends the order id, the rating, the comma-joined tag ids and
 * the text to the presenter. On success the screen closes with RESULT_OK.
 */
package com.dw.cqbbj.ui.mine.order;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.CommentTagBean;
import com.dw.cqbbj.bean.NeedsDetailBean;
import com.dw.cqbbj.presenter.OrderCommentCollection;
import com.dw.cqbbj.util.GeneralUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

/**
 * @describe：评论
 */
public class OrderCommentActivity extends BaseMvpActivity<OrderCommentCollection.View, OrderCommentCollection.Presenter> implements OrderCommentCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_publisherHead)
    ImageView ivPublisherHead;
    @BindView(R.id.tv_publisherName)
    TextView tvPublisherName;
    @BindView(R.id.iv_publisherSex)
    ImageView ivPublisherSex;
    @BindView(R.id.linear_TaInfo)
    LinearLayout linearTaInfo;
    @BindView(R.id.btn_good)
    TextView btnGood;
    @BindView(R.id.btn_bad)
    TextView btnBad;
    @BindView(R.id.labelsView)
    LabelsView labelsView;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private NeedsDetailBean orderBean;
    /**
     * Stays empty until a rating button is tapped; setTagList uses the empty value to tell that no
     * rating is chosen yet, and submit sends the value unchanged.
     */
    private String isGood = "";//1好评，2差评
    /**
     * Holds the good and bad tag lists; it is null until setTagList runs.
     */
    private CommentTagBean tagBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void initData() {
        // initView reads this bean without a null check, so any caller must supply the "order"
        // extra.
        orderBean = (NeedsDetailBean) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void initView() {
        ImageLoad.loadCircle(activity, ivPublisherHead, orderBean.getRecept_portrait());
        tvPublisherName.setText(orderBean.getRecept_member());
        GeneralUtils.setGenderImage(orderBean.getRecept_gender(), ivPublisherSex);

        presenter.getCommentTagList();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_good, R.id.btn_bad, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_good:
                chooseCommentType(true);
                break;
            case R.id.btn_bad:
                chooseCommentType(false);
                break;
            case R.id.btn_submit:
                String tags = "";
                // Each selected label carries the TagBean it was built from. Each id gets a
                // leading comma and the first comma is then cut, so ids 4 and 9 give ",4,9" and
                // then "4,9".
                for (Object o : labelsView.getSelectLabelDatas()) {
                    CommentTagBean.TagBean tag = (CommentTagBean.TagBean) o;
                    tags += "," + tag.getId();
                }
                // With no tag selected, tags stays empty and is sent as such.
                if (tags.length() > 0) {
                    tags = tags.substring(1, tags.length());
                } else
                    tags = "";

                // orderBean.getId() identifies the order being rated, and HUtil.ValueOf reads the
                // typed comment.
                presenter.addComment(orderBean.getId(), isGood, tags, HUtil.ValueOf(editValue));
                break;
        }
    }

    private void chooseCommentType(boolean isGood) {
        this.isGood = isGood ? "1" : "2";
        // Both buttons are first reset to the normal colour and icon, so only the chosen one stays
        // highlighted when the user switches rating.
        btnGood.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrayDark));
        HUtil.setTextViewDrawable(context, btnGood, R.mipmap.ic_coment_good_normal, 2, 8);
        btnBad.setTextColor(ContextCompat.getColor(context, R.color.colorTextGrayDark));
        HUtil.setTextViewDrawable(context, btnBad, R.mipmap.ic_coment_bad_normal, 2, 8);

        if (isGood) {
            btnGood.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            HUtil.setTextViewDrawable(context, btnGood, R.mipmap.ic_coment_good_focus, 2, 8);
            // tagBean is set only when setTagList receives the tag list requested in initView,
            // which then shows the tags of a rating chosen before it came.
            if (tagBean != null)
                labelsView.setLabels(tagBean.getGood(), new LabelsView.LabelTextProvider<CommentTagBean.TagBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, CommentTagBean.TagBean data) {
                        return data.getName();
                    }
                });
        } else {
            btnBad.setTextColor(ContextCompat.getColor(context, R.color.colorTextRed));
            HUtil.setTextViewDrawable(context, btnBad, R.mipmap.ic_coment_bad_focus, 2, 8);
            // The bad branch mirrors the good one, with a red highlight and the bad tag list.
            if (tagBean != null)
                labelsView.setLabels(tagBean.getBad(), new LabelsView.LabelTextProvider<CommentTagBean.TagBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, CommentTagBean.TagBean data) {
                        return data.getName();
                    }
                });
        }
    }

    @Override
    public void setTagList(CommentTagBean data) {
        tagBean = data;
        // The empty check keeps a rating from being picked on the user's behalf; "1" maps back to
        // good, and any other stored value maps to bad.
        if (!TextUtils.isEmpty(isGood))
            chooseCommentType("1".equals(isGood));
    }

    @Override
    public void commentSuccess() {
        showSuccessMessage("评价成功");
        // RESULT_OK tells the calling screen that a comment was posted before backHelper closes
        // this one.
        setResult(Activity.RESULT_OK);
        backHelper.backward();
    }

    @Override
    public OrderCommentCollection.Presenter initPresenter() {
        return new OrderCommentCollection.Presenter();
    }

}
