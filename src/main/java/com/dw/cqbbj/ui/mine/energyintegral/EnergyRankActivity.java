/*
 * Shows a paged energy-value ranking, optionally filtered by a province, city and county chosen in
 * an area picker, with a pinned row for the user's own rank and a share button. The three area ids
 * start empty and are sent with every request; picking an area replaces them and reloads from page
 * 1. setEnergySort keeps the latest reply for sharing, fills the own-rank row on page-1 replies,
 * appends the items and arms the next load-more. onActivityResult forwards every result to the
 * share SDK and also handles the area picker's reply.
 */
package com.dw.cqbbj.ui.mine.energyintegral;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.EnergyRankAdapter;
import com.dw.cqbbj.bean.AreaBean;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.dw.cqbbj.bean.EnergyRankBean;
import com.dw.cqbbj.presenter.EnergyIntegralCollection;
import com.dw.cqbbj.ui.mine.info.AreaListActivity;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.util.ShareUtils;
import com.dw.cqbbj.weight.ShareSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class EnergyRankActivity extends BaseMvpActivity<EnergyIntegralCollection.View, EnergyIntegralCollection.Presenter>
        implements EnergyIntegralCollection.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.iv_myHead)
    ImageView ivMyHead;
    @BindView(R.id.iv_myRank)
    TextView ivMyRank;
    @BindView(R.id.iv_myEnergy)
    TextView ivMyEnergy;
    @BindView(R.id.linear_mine)
    LinearLayout linearMine;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private EnergyRankAdapter adapter;
    /**
     * Empty strings are sent until an area is picked in onActivityResult.
     */
    private String province_id = "", city_id = "", county_id = "";

    private EnergyRankBean rankBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_energy_rank;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Hidden until a page-1 reply says the own-rank row should display.
        linearMine.setVisibility(View.GONE);

        titleBar.setTitleText("能量值排行");
        HUtil.setTextViewDrawable(context, titleBar.getMenuView(), R.mipmap.ic_arrow_right, 2, 5);

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new EnergyRankAdapter(context));
        adapter.addHeader(new EnergyRankHeader(context));
        // page = 1 resets the inherited counter, so the first reply clears the list and fills the
        // own-rank row.
        presenter.getEnergySort(province_id, city_id, county_id, page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getEnergySort(province_id, city_id, county_id, page = 1);
            }
        });

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Request code 10 is the one onActivityResult matches to read the chosen areas.
                AreaListActivity.start(backHelper, 10,3);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only rows whose is_own equals 1 open the profile screen, passing that row's id;
                // other rows ignore taps.
                if (adapter.getItem(position).getIs_own() == 1) {
                    Intent intent = new Intent(activity, OtherInfoAty.class);
                    intent.putExtra("id", adapter.getItem(position).getId());
                    backHelper.forward(intent);
                }
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareSelector(activity).setOnItemClickListener(new ShareSelector.OnItemClickListener() {
                    @Override
                    public void onItemClick(SHARE_MEDIA type) {
                        // rankBean is replaced by every setEnergySort call, so the share text
                        // comes from the most recent response. Before any has come there is
                        // nothing to share.
                        if (rankBean == null)
                            return;
                        ShareUtils.getInstance(activity)
                                .setWeb(rankBean.getShareSiteUrl())
                                .setThumb(rankBean.getShareLogo())
                                .setTitle(rankBean.getShareTitle())
                                .setDescription(rankBean.getShareDescription())
                                .ready().setUMShareListener(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA shareMedia) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA shareMedia) {
                                // Only a completed share gives feedback; start, error and cancel
                                // stay silent.
                                showSuccessMessage("分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA shareMedia) {
                            }
                        }).share(type);
                    }
                }).show(titleBar);
            }
        });
    }

    /**
     * Part of the View interface shared with the log screen; this screen issues only ranking
     * requests, so log and search callbacks do nothing here.
     */
    @Override
    public void setIntegralLog(EnergyIntegralBean data) {
    }

    @Override
    public void setEnergySort(EnergyRankBean data) {
        isFirst = false;
        // Kept for the share action, which reads the newest reply.
        this.rankBean = data;
        if (page <= 1) {
            adapter.clear();
            // The own row is refreshed only on page 1: display 1 shows the portrait, rank number
            // and energy, and any other value hides the row.
            if (data.getOwn().getDisplay() == 1) {
                ImageLoad.loadCircle(context, ivMyHead, data.getOwn().getPortrait(), R.drawable.ic_default_header);
                ivMyRank.setText(data.getOwn().getNumber());
                ivMyEnergy.setText(data.getOwn().getEnergy());
                linearMine.setVisibility(View.VISIBLE);
            } else {
                linearMine.setVisibility(View.GONE);
            }
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // For example, a 20-item page 1 moves page to 2, and the next load-more asks for page
            // 2 with the same area ids; an empty page calls showNoMore instead.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getEnergySort(province_id, city_id, county_id, page);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(data.getList());
        // Unlike the log screen, an empty ranking switches to the list's empty view.
        if (adapter.getCount() == 0) {
            easyRecyclerView.showEmpty();
        } else {
            easyRecyclerView.showRecycler();
        }
    }

    @Override
    public void setSearch(int type) {
    }

    @Override
    public EnergyIntegralCollection.Presenter initPresenter() {
        return new EnergyIntegralCollection.Presenter();
    }

    @Override
    public void showLoading() {
        // Full-screen progress appears only before the first reply; later loads use the swipe
        // spinner or the base indicator.
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the share SDK first, whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    List<AreaBean> areas = (List<AreaBean>) data.getSerializableExtra("areas");

                    // Needs at least province, city and county entries; the third entry's name
                    // becomes the menu text, and fewer entries leave the filter unchanged.
                    if (areas.size() >= 3) {
                        titleBar.setMenuText(areas.get(2).getName());
                        province_id = areas.get(0).getId();
                        city_id = areas.get(1).getId();
                        county_id = areas.get(2).getId();

                        // Calls the base class's showLoading directly, bypassing this class's
                        // override, which shows progress only while isFirst is set.
                        super.showLoading();
                        // Resetting page to 1 makes the reply replace the list and the own-rank
                        // row.
                        presenter.getEnergySort(province_id, city_id, county_id, page = 1);
                    }
                    break;
            }
        }
    }
}
