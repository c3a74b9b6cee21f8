/*
 * Shows a paged list of another member's orders, filterable by four status tabs, inside a
 * header-scroll container. Data comes from OtherNeedsPresenter. initView requests page 1, and
 * getList receives each page. getList clears the rows on page 1, advances the inherited page
 * counter and installs load-more and pull-to-refresh listeners. Those listeners call getData again
 * with the current type, page, memberId, location and status. Tab clicks change status, restyle
 * the tabs through setStatus and restart at page 1, while the inherited isFirst flag keeps the
 * full progress and error views to the period before the first list arrives.
 */
package com.dw.cqbbj.ui.other;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.dw.cqbbj.App;
import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.OtherNeedsAdapter;
import com.dw.cqbbj.bean.HomeDataBean;
import com.dw.cqbbj.presenter.OtherInfoCollection;
import com.dw.cqbbj.ui.home.NeedsDetailAty;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.lzy.widget.HeaderScrollHelper;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

@SuppressLint("ValidFragment")
public class OtherInfoFragement extends BaseMvpFragment<OtherInfoCollection.OtherNeedsView, OtherInfoCollection.OtherNeedsPresenter> implements OtherInfoCollection.OtherNeedsView, HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_match)
    TextView tvMatch;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    String memberId;
    OtherNeedsAdapter adapter;
    /**
     * Sent unchanged with every request and never reassigned here.
     */
    int type = 2;
    /**
     * Filter sent with every request; it starts at 0, which is the value the tv_all tab sets, and
     * only onViewClicked changes it.
     */
    int status;


    public static OtherInfoFragement newInstance(String memberId) {
        return new OtherInfoFragement(memberId);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_other_info;
    }

    /**
     * The system recreates the fragment through this; the member comes back from the arguments.
     */
    public OtherInfoFragement() {
    }

    /**
     * Stores memberId in the arguments bundle as well as the field, so a fragment recreated
     * through the no-arg constructor gets it back in initData.
     */
    @SuppressLint("ValidFragment")
    public OtherInfoFragement(String memberId) {
        this.memberId = memberId;
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        setArguments(args);
    }

    @Override
    protected void initData() {
        // Requires arguments holding "memberId", as the one-argument constructor sets them; the
        // field is overwritten from the bundle.
        memberId = getArguments().getString("memberId");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setAdapter(adapter = new OtherNeedsAdapter(context));
        easyRecyclerView.setEmptyView(new EmptyView(context, R.mipmap.ic_empty_order, "Ta还没有发布订单"));
        // The first request always starts at page 1, so getList treats it as a fresh load.
        presenter.getData(type, page = 1, memberId, App.latitude, App.longitude, status);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new OtherNeedsAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(context, NeedsDetailAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }

            @Override
            public void play(String url) {
                new JZVideoPlayerStandard(context);
                JZVideoPlayerStandard.startFullscreen(context, JZVideoPlayerStandard.class, url, "棒棒君");
            }
        });
    }

    @Override
    public OtherInfoCollection.OtherNeedsPresenter initPresenter() {
        return new OtherInfoCollection.OtherNeedsPresenter();
    }

    @Override
    public void getList(List<HomeDataBean> data) {
        // From here on, loading and errors only stop the refresh spinner instead of replacing the
        // list with the progress or error view.
        isFirst = false;
        // A page of 1 or less marks a fresh load (initial, pull-to-refresh or tab change), so old
        // rows go. Example: after a tab click page is 1, a 10-item reply clears the list, page
        // becomes 2, and load-more asks for page 2.
        if (page <= 1) adapter.clear();
        if (data != null && data.size() > 0) {
            page++;
            // Re-registered after each non-empty page; the listener reads page when it fires, so
            // it always asks for the next page.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getData(type, page, memberId, App.latitude, App.longitude, status);
                }
            });
        } else {
            // A null or empty reply ends paging without advancing page.
            adapter.showNoMore();
        }
        adapter.addAll(data);
        // The refresh listener is only hooked once the adapter holds rows; an empty first result
        // installs none here.
        if (adapter.getCount() > 0) {
            easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting page to 1 makes getList clear the old rows when the reply arrives.
                    presenter.getData(type, page = 1, memberId, App.latitude, App.longitude, status);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after every request, first or later.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The error view replaces the list only before the first successful load; later failures
        // keep the rows shown.
        if (isFirst) easyRecyclerView.showError();
    }


    /**
     * tv_all sets status 0, tv_start 3, tv_match 2 and tv_complete 5, the same values setStatus
     * highlights; the list is then reloaded from page 1.
     */
    @OnClick({R.id.tv_all, R.id.tv_start, R.id.tv_match, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                status = 0;
                break;
            case R.id.tv_start:
                status = 3;
                break;
            case R.id.tv_match:
                status = 2;
                break;
            case R.id.tv_complete:
                status = 5;
                break;
        }
        setStatus(status);
        presenter.getData(type, page = 1, memberId, App.latitude, App.longitude, status);
    }

    /**
     * Resets all four tabs to the unselected style, then highlights the one whose value matches; a
     * value other than 0, 2, 3 or 5 leaves none highlighted.
     */
    void setStatus(int status) {
        tvAll.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
        tvAll.setBackgroundResource(R.drawable.shape_btn_round_white);
        tvStart.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
        tvStart.setBackgroundResource(R.drawable.shape_btn_round_white);
        tvMatch.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
        tvMatch.setBackgroundResource(R.drawable.shape_btn_round_white);
        tvComplete.setTextColor(getResources().getColor(R.color.colorTextGrayDark));
        tvComplete.setBackgroundResource(R.drawable.shape_btn_round_white);
        switch (status) {
            case 0:
                tvAll.setTextColor(getResources().getColor(R.color.colorTextWhite));
                tvAll.setBackgroundResource(R.drawable.shape_btn_round_accent);
                break;
            case 3:
                tvStart.setTextColor(getResources().getColor(R.color.colorTextWhite));
                tvStart.setBackgroundResource(R.drawable.shape_btn_round_accent);
                break;
            case 2:
                tvMatch.setTextColor(getResources().getColor(R.color.colorTextWhite));
                tvMatch.setBackgroundResource(R.drawable.shape_btn_round_accent);
                break;
            case 5:
                tvComplete.setTextColor(getResources().getColor(R.color.colorTextWhite));
                tvComplete.setBackgroundResource(R.drawable.shape_btn_round_accent);
                break;
        }
    }

    @Override
    public View getScrollableView() {
        // Hands the inner RecyclerView to the header scroll helper so it can coordinate scrolling
        // with the header.
        return easyRecyclerView.getRecyclerView();
    }
}
