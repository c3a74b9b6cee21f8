/*
 * Shows a paged log of either energy values or energy points, chosen by the type extra, under a
 * header that shows the current total and a search/hide toggle. initData must run before initView,
 * so that type and userInfo exist when the header and the first page-1 request are created.
 * setIntegralLog resets the list on page 1, appends the items and arms the next load-more. Toggle
 * clicks go through the presenter and come back in setSearch.
 */
package com.dw.cqbbj.ui.mine.energyintegral;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.EnergyIntegralAdapter;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.dw.cqbbj.bean.EnergyRankBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.presenter.EnergyIntegralCollection;
import com.dw.cqbbj.weight.EmptyFooter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

public class EnergyIntegralActivity extends BaseMvpActivity<EnergyIntegralCollection.View, EnergyIntegralCollection.Presenter>
        implements EnergyIntegralCollection.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private EnergyIntegralAdapter adapter;
    private EnergyIntegralHeader header;

    /**
     * Defaults to 1 when there is no type extra; any other value gets the points titles and data.
     */
    private int type = 1;//1:能量值 2:能量积分

    private EmptyFooter emptyFooter;
    private UserInfoBean userInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userinfo");
        type = getIntent().getIntExtra("type", 1);
        emptyFooter = new EmptyFooter(context, R.drawable.ic_base_no_data,
                type == 1 ? "暂无能量值明细" : "暂无能量积分明细");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText(type == 1 ? "能量值" : "能量积分");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new EnergyIntegralAdapter(context));
        adapter.addHeader(header = new EnergyIntegralHeader(context, type));

        // Assigning page = 1 inline resets the inherited page counter, so setIntegralLog treats
        // the reply as a fresh first page.
        presenter.getIntegralLog(type, page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getIntegralLog(type, page = 1);
            }
        });

        header.setEnergyRankClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backHelper.forward(EnergyRankActivity.class);
            }
        });

        header.setClick(new EnergyIntegralHeader.MyClick() {
            @Override
            public void onHide() {
                // 3 and 2 are the is_select values the header reads: 2 is drawn as the search
                // state and any other value as the hide state.
                presenter.setSearch(3);
            }

            @Override
            public void onSearch() {
                presenter.setSearch(2);
            }
        });
    }

    @Override
    public EnergyIntegralCollection.Presenter initPresenter() {
        return new EnergyIntegralCollection.Presenter();
    }

    @Override
    public void setIntegralLog(EnergyIntegralBean data) {
        // Once isFirst is cleared, later loads no longer switch to the full-screen progress or
        // error views.
        isFirst = false;
        // This check runs before the increment below, so only initial and refresh loads reset the
        // list. For example, a 10-item first page clears the list, sets the header total, then
        // moves page to 2 for the next load-more.
        if (page <= 1) {
            adapter.clear();
            if (type == 1) {
                header.setData(data.getOwn().getEnergy(), userInfo);
            } else {
                header.setData(data.getOwn().getIntegral(), userInfo);
            }
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getIntegralLog(type, page);
                }
            });
        } else {
            // An empty or missing list marks the end instead of arming another load-more request.
            adapter.showNoMore();
        }
        adapter.addAll(data.getList());
        // With nothing listed, the recycler stays visible so the header and its total still show,
        // and the empty footer replaces any other footers.
        if (adapter.getCount() == 0) {
            easyRecyclerView.showRecycler();
            adapter.removeAllFooter();
            adapter.addFooter(emptyFooter);

        } else {
            adapter.removeFooter(emptyFooter);
        }
    }

    @Override
    public void setEnergySort(EnergyRankBean data) {

    }

    @Override
    public void setSearch(int type) {
        // RESULT_OK tells the launching screen that the setting changed; the local user copy is
        // updated and the header recolored without refetching.
        setResult(RESULT_OK);
        userInfo.setIs_select(type);
        header.setUserInfo(userInfo);

    }

    @Override
    public void showLoading() {
        // Only the first load replaces the list with a progress view; refreshes rely on the swipe
        // spinner.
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
}
