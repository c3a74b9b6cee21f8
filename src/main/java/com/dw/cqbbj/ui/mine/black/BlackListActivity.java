/*
 * Lists blocked users with pull-to-refresh and load-more paging, lets the user open a user's
 * profile or lift the block, and reloads from page one whenever the list may have changed. The
 * inherited page counter holds the next page to request. The inherited isFirst flag marks that no
 * list has arrived yet. The progress and error views are shown only while isFirst is true, so
 * later refreshes keep the current list on screen.
 */
package com.dw.cqbbj.ui.mine.black;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.BlackListAdapter;
import com.dw.cqbbj.bean.BlackListBean;
import com.dw.cqbbj.presenter.BlackCollection;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

public class BlackListActivity extends BaseMvpActivity<BlackCollection.View, BlackCollection.Presenter>
        implements BlackCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private BlackListAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("黑名单");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        easyRecyclerView.setEmptyView(new EmptyView(context, R.drawable.ic_base_no_data, "暂无黑名单信息"));
        adapter = new BlackListAdapter(context);
        easyRecyclerView.setAdapter(adapter);
        // Paging starts at 1; setList advances page after each non-empty result.
        page = 1;
        presenter.blackList(page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.blackList(page);
            }
        });
        adapter.setOnHandlerListener(new BlackListAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, OtherInfoAty.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                // Started for a result so that onActivityResult can reload the list when that
                // screen returns RESULT_OK.
                backHelper.forward(intent, 0);

            }

            @Override
            public void onClickStatus(int position) {
                // Calls the base showLoading directly, because this class's override only shows
                // the list progress on first load and would show nothing here.
                BlackListActivity.super.showLoading();
                presenter.cancelBlack(adapter.getItem(position).getId());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            page = 1;
            presenter.blackList(page);
        }
    }

    @Override
    public void setList(List<BlackListBean> data) {
        isFirst = false;
        // A page-1 result replaces the list rather than appending to it.
        if (page <= 1) adapter.clear();
        // An empty page stops load-more. Otherwise page advances and the load-more hook asks for
        // that page. For example, a first load of 20 rows moves page from 1 to 2, so scrolling to
        // the end requests page 2; if that comes back empty, page stays 2 and no more is shown.
        if (data == null || data.size() <= 0) {
            adapter.showNoMore();
        } else {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.blackList(page);

                }
            });
        }
        adapter.addAll(data);
    }

    @Override
    public void handleSuccess() {
        // After a block is lifted the whole list is reloaded from page one, so the removed entry
        // disappears.
        page = 1;
        presenter.blackList(page);
    }

    @Override
    public BlackCollection.Presenter initPresenter() {
        return new BlackCollection.Presenter();
    }

    @Override
    public void showLoading() {
        if (isFirst) easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst) easyRecyclerView.showError();
    }
}
