/*
 * Shows the current user's orders of type 3 in a pull-to-refresh list that loads more pages as the
 * user scrolls. initView builds the list and asks the presenter for page 1. The presenter answers
 * through setOrderData, showLoading, hideLoading and requestException, which this class implements
 * as its view. The inherited page counter links these calls: a request for page 1 makes the next
 * result replace the list, and each non-empty result moves the counter on for the next request.
 * Taps on an item, a publisher or a video open a detail screen, a profile screen or a fullscreen
 * player.
 */
package com.dw.cqbbj.ui.mine.order;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.OrderHelpAdapter;
import com.dw.cqbbj.bean.OrderBean;
import com.dw.cqbbj.presenter.OrderCollection;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

public class OrderHelpFragment extends BaseMvpFragment<OrderCollection.View, OrderCollection.Presenter> implements OrderCollection.View{
    private OrderHelpAdapter adapter;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    //我帮 3，帮我 2
    private int type = 3;


    public static OrderHelpFragment newInstance() {
        return new OrderHelpFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_easyrecyclerview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // 设置布局管理器
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // A transparent 4dp divider with no side padding, so rows are separated by blank space
        // only.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.transparent), DisplayUtil.dip2px(context, 4f), DisplayUtil.dip2px(context, 0f), 0));

        easyRecyclerView.setAdapter(adapter = new OrderHelpAdapter(context));
        easyRecyclerView.setEmptyView(new EmptyView(context, R.mipmap.ic_empty_order, "您还没有我帮订单"));
        // Assigning page = 1 before the call matters, because setOrderData clears the adapter only
        // while page is at most 1.
        presenter.orderList(type, page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, so the next result replaces the list instead
                // of being appended to it.
                presenter.orderList(type, page = 1);
            }
        });

        //条目的操作事件
        adapter.setOnHandlerListener(new OrderHelpAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {//点击条目查看详情
                Intent intent = new Intent(getContext(), OrderHelpDetailsActivity.class);
                // Passes the tapped row's order id under the key "id".
                intent.putExtra("id", adapter.getItem(position).getId());
                backHelper.forward(intent);
            }

            @Override
            public void onClickPublisher(int position) {
                Intent intent = new Intent(getContext(), OtherInfoAty.class);
                intent.putExtra("id", adapter.getItem(position).getAnnouncer_id());
                backHelper.forward(intent);
            }

            @Override
            public void play(String url) {
                JZVideoPlayerStandard videoPlayerStandard = new JZVideoPlayerStandard(context);
                videoPlayerStandard.startFullscreen(context, JZVideoPlayerStandard.class, url, "棒棒君");
            }
        });
    }

    @Override
    public void setOrderData(List<OrderBean> data) {
        // Once any result arrives isFirst is false, so later loads and errors no longer swap in
        // the full-page progress or error view.
        isFirst = false;
        if (page <= 1)
            adapter.clear();
        if (null != data && data.size() > 0) {
            // Example: page 1 returns ten rows, so page becomes 2, and reaching the end of the
            // list requests page 2. The listener reads the field when it fires, so it asks for
            // whatever page is current then.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.orderList(type, page);
                }
            });
        } else {
            // A null or empty result ends paging with the no-more footer and does not advance the
            // counter.
            adapter.showNoMore();
        }
        adapter.addAll(data);
    }

    @Override
    public OrderCollection.Presenter initPresenter() {
        return new OrderCollection.Presenter();
    }

    @Override
    public void showLoading() {
        if (isFirst) easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner, on top of whatever the base class hides.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) easyRecyclerView.showError();
    }
}
