/*
 * Shows a paged, pull-to-refresh list of records loaded by the presenter, and opens a detail
 * screen for a tapped row. page is reset to 1 on the first load, on refresh, and on return from
 * the detail screen with RESULT_OK. setPartBuyList clears the adapter for page 1, advances page
 * when data arrives, and registers a load-more listener that asks for the next page. isFirst stays
 * true until the first successful load, and only then are the full-screen progress and error
 * states used.
 */
package com.dw.cqbbj.ui.mine.partbuy;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.MyPartBuyAdapter;
import com.dw.cqbbj.bean.MyPartBuyBean;
import com.dw.cqbbj.presenter.PartBuyCollection;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

public class PartBuyActivity extends BaseMvpActivity<PartBuyCollection.View, PartBuyCollection.Presenter> implements PartBuyCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    private MyPartBuyAdapter adapter;

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent and sizes viewStatusBar to take its place in the
        // layout.
        StatusBarHelper.setStatusBar(this, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_part_buy;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackGround));
        easyRecyclerView.setAdapter(adapter = new MyPartBuyAdapter(context));
        // The empty view is shown whenever the adapter holds no items.
        easyRecyclerView.setEmptyView(new EmptyView(context, R.drawable.ic_base_no_data, "暂无求购记录"));

        // The assignment resets page and passes 1 in one step.
        presenter.getPartBuyList(page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getPartBuyList(page = 1);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent= new Intent(activity, PartBuyDetailAty.class);
                // The id is sent as a string under "id", which PartBuyDetailAty reads.
                // onActivityResult reloads on any RESULT_OK, whatever the request code.
                intent.putExtra("id",""+adapter.getAllData().get(position).getId());
                backHelper.forward(intent,101);
            }
        });
    }

    @Override
    public PartBuyCollection.Presenter initPresenter() {
        return new PartBuyCollection.Presenter();
    }

    @Override
    public void showLoading() {
        // Only the first load shows the full progress view; later loads rely on the refresh
        // spinner or the load-more footer.
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner after both success and failure.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The error page replaces the list only before any successful load; later failures leave
        // loaded items on screen.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    public void setPartBuyList(List<MyPartBuyBean> data) {
        isFirst = false;
        // Page 1 means a first load or a refresh, so old rows are dropped before the new ones are
        // added.
        if (page <= 1) {
            adapter.clear();
        }

        if (data != null && data.size() > 0) {
            // page advances only when rows arrived. After page 1 returns items, page becomes 2 and
            // scrolling to the end requests page 2. A null or empty result shows "no more" and
            // leaves page as it was.
            page++;
            // The listener is replaced on each load and reads page when it fires, so it always
            // requests the current value.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getPartBuyList(page);
                }
            });
        } else {
            adapter.showNoMore();
        }

        adapter.addAll(data);
        // The gray background stays behind the empty view when nothing is listed; it turns
        // transparent once rows exist.
        if (adapter.getCount() <= 0) {
            easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBackGround));
        } else {
            easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen, after a cancel or delete, reloads the list from page
        // 1.
        if (resultCode == RESULT_OK) {
            presenter.getPartBuyList(page = 1);
        }
    }
}
