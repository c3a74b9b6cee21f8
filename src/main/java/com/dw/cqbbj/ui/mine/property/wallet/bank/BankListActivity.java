/*
 * Shows the banks that can be picked, loaded from presenter.getBankList. Tapping a bank returns it
 * as the "bank" extra with RESULT_OK and closes the screen; AddBankCardActivity reads it for
 * request 10. Pull to refresh reloads the list. The inherited isFirst flag limits full-screen
 * progress and error views to the time before the first successful load.
 */
package com.dw.cqbbj.ui.mine.property.wallet.bank;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.BankListAdapter;
import com.dw.cqbbj.bean.BankBean;
import com.dw.cqbbj.bean.BankCardBean;
import com.dw.cqbbj.bean.BankCardDetailsBean;
import com.dw.cqbbj.presenter.BankCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

public class BankListActivity extends BaseMvpActivity<BankCollection.View, BankCollection.Presenter> implements BankCollection.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private BankListAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("银行列表");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);

        // Divider in the background color, 0.6dp thick, inset 16dp at one end and 0 at the other.
        // dip2px converts each size to pixels.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f), DisplayUtil.dip2px(context, 16), 0));
        easyRecyclerView.setAdapter(adapter = new BankListAdapter(context));

        // Initial load. The result arrives in setBankList, and a failure arrives in
        // requestException.
        presenter.getBankList();
    }

    @Override
    protected void initListener() {

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getBankList();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The key "bank" must match the one AddBankCardActivity reads in onActivityResult.
                intent.putExtra("bank", adapter.getItem(position));
                setResult(Activity.RESULT_OK, intent);
                backHelper.backward();
            }
        });
    }

    @Override
    public void setBankList(List<BankBean> data) {
        // Once data has arrived, later loads and failures leave the list visible.
        isFirst =false;

        // Replaces the whole list on each load, so a refresh cannot duplicate banks.
        adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public void setBankCardList(List<BankCardBean> data) {

    }

    @Override
    public void setBankCardInfo(BankCardDetailsBean data) {

    }

    @Override
    public void addSuccess() {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public BankCollection.Presenter initPresenter() {
        return new BankCollection.Presenter();
    }

    @Override
    public void showLoading() {
        // Only the first load shows the full-screen progress. A refresh uses the swipe spinner.
        if (isFirst)
        easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner, which the base hideLoading does not handle.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Shows the error view only before any banks have loaded.
        if (isFirst)
        easyRecyclerView.showError();

    }
}
