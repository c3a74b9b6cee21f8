/*
 * Shows one announcement, identified by the "id" extra, inside the needs-detail layout, with the
 * order-related parts hidden. initView starts the request through the presenter, and onAddsDetail
 * fills the author, text, date and image grid from the result. Tapping a grid thumbnail opens a
 * full-size viewer at the same index. The LoadingLayout follows the request: Loading and error
 * states are used only until the first result arrives, and Success is set whenever loading ends.
 */
package com.dw.cqbbj.ui.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.HomeImgAdapter;
import com.dw.cqbbj.bean.AddsDetailBean;
import com.dw.cqbbj.presenter.HomeCollection;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;

public class AddsDetailAty extends BaseMvpActivity<HomeCollection.AddsView, HomeCollection.AddsPresenter> implements HomeCollection.AddsView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_male)
    ImageView imgMale;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_complete_address)
    TextView tvCompleteAddress;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_order_gender)
    TextView tvOrderGender;
    @BindView(R.id.gridView)
    GridViewForScrollView gridView;

    /**
     * Announcement id taken from the launching intent; it is sent unchanged to getAddsInfo.
     */
    String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_needs_detail;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("公告");
        // The layout is shared with the needs detail screen, so the order block, gender icon,
        // distance and commit button are hidden for announcements.
        llOrder.setVisibility(View.GONE);
        imgMale.setVisibility(View.GONE);
        tvDistance.setVisibility(View.GONE);
        tvCommit.setVisibility(View.GONE);
        presenter.getAddsInfo(id);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public HomeCollection.AddsPresenter initPresenter() {
        return new HomeCollection.AddsPresenter();
    }

    @Override
    public void onAddsDetail(AddsDetailBean data) {
        // Once a result has arrived, later loads and errors stop driving the LoadingLayout's
        // full-screen states.
        isFirst = false;
        ImageLoad.loadCircle(activity, imgHead, data.getPortrait());
        tvName.setText(data.getName());
        tvContent.setText(data.getTitle());
        // The title sits in the content view; TextView.setTextSize(float) takes sp, so this is
        // 16sp. The description field is made visible because the layout may hide it.
        tvContent.setTextSize(16);
        tvDesc.setVisibility(View.VISIBLE);
        tvDesc.setText(data.getDescription());
        tvDate.setText(data.getDate());
        if (data.getImage() != null) {
            ArrayList<String> imgs = new ArrayList<>();
            ArrayList<String> imgOg = new ArrayList<>();
            // Builds two parallel lists, xs thumbnails for the grid and og images for the viewer,
            // so a grid position indexes the matching full-size image.
            for (int i = 0; i < data.getImage().size(); i++) {
                imgs.add(data.getImage().get(i).getXs());
                imgOg.add(data.getImage().get(i).getOg());
            }
            gridView.setVisibility(View.VISIBLE);
            gridView.setAdapter(new HomeImgAdapter(gridView, imgs, activity, -1));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position is the tapped grid cell, which is valid in imgOg because both lists
                    // were filled in the same loop.
                    new ShowImagesDialog(activity).setDatas(imgOg).show(position);
                }
            });
        } else {
            // Only a null image list hides the grid; an empty list still leaves it visible with no
            // cells.
            gridView.setVisibility(View.GONE);
        }
    }


    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) {
            // codes 1002 and 1003 switch the layout to No_Network instead of the error view
            if (e.code == 1003 || e.code == 1002) {
                loadingLayout.setStatus(LoadingLayout.No_Network);
            } else {
                // Any other code shows the server's message on the layout's error view.
                loadingLayout.setErrorText(e.message);
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            // The first load shows the layout's Loading rather than the base loading indicator.
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            // Later reloads use the base indicator, so the filled content is not replaced by the
            // full-screen loading state.
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Switches the layout to its content view each time loading ends, before the base class
        // does its own hiding.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
