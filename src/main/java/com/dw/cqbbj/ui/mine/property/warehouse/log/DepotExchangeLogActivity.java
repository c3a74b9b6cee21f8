/*
 * Lists the user's depot exchange records in pages and opens DepotExchangeDetailsActivity for a
 * tapped row. Paging is driven by the inherited page field. initView and pull-to-refresh reset it
 * to 1 and request page 1. setList clears the adapter when page is 1, appends each batch and
 * advances page after a non-empty batch, and the more listener then requests that next page.
 * setList also clears isFirst, so only the initial load shows the full-screen progress and error
 * states.
 */
package com.dw.cqbbj.ui.mine.property.warehouse.log;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.DepotExchangeLogAdapter;
import com.dw.cqbbj.bean.DepotExchangeDetalBean;
import com.dw.cqbbj.bean.DepotExchangeLogBean;
import com.dw.cqbbj.presenter.DepotExchangeLogCollection;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

public class DepotExchangeLogActivity extends BaseMvpActivity<DepotExchangeLogCollection.View, DepotExchangeLogCollection.Presenter> implements DepotExchangeLogCollection.View {
    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(this, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar);
    }

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private DepotExchangeLogAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_depot_exchangelog;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new DepotExchangeLogAdapter(context));
        // The recycler view shows this when the adapter has no rows.
        easyRecyclerView.setEmptyView(new EmptyView(context, R.drawable.ic_base_no_data, "暂无兑换记录"));
        page = 1;
        presenter.getLogList(1);

    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getLogList(1);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, DepotExchangeDetailsActivity.class);
                // Passes the row's id under the "id" key that the details screen reads in
                // initData.
                intent.putExtra("id", adapter.getItem(position).getId());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void setList(List<DepotExchangeLogBean> data) {
        isFirst = false;
        // page is 1 on the first load and after a refresh, so the list starts over; later pages
        // append to it.
        if (page <= 1) {
            adapter.clear();
        }
        // Example: page 1 returns rows, so page becomes 2 and the more listener later calls
        // getLogList(2); an empty or null batch shows the no-more footer and leaves page
        // unchanged.
        if (data != null && data.size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getLogList(page);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(data);
        // An empty list gets the background colour behind the empty view; otherwise the list is
        // transparent.
        if (adapter.getCount() <= 0) {
            easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackGround));
        } else {
            easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        }
    }

    @Override
    public void setLogDetails(DepotExchangeDetalBean data) {

    }

    @Override
    public DepotExchangeLogCollection.Presenter initPresenter() {
        return new DepotExchangeLogCollection.Presenter();
    }

    @Override
    public void showLoading() {
        // Later requests, such as a refresh or the next page, show no full-screen progress.
        if (isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe-refresh spinner whether or not a refresh started it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only the first load replaces the list with the error view.
        if (isFirst)
            easyRecyclerView.showError();
    }
}
