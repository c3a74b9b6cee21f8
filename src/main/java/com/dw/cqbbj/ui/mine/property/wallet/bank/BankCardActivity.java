/*
 * Lists the user's bound bank cards from presenter.getBankCardList and runs in one of two modes,
 * set by the "choose" extra. In choose mode, started through choose(), tapping a card returns it
 * to the caller as the "card" extra and closes the screen. Otherwise tapping a card opens
 * BankCardDetailsActivity. The title-bar menu opens AddBankCardActivity, and any RESULT_OK from
 * either child screen reloads the list. The inherited isFirst flag is cleared on the first
 * successful load, so later refreshes show only the swipe spinner, not the full-screen progress or
 * error views.
 */
package com.dw.cqbbj.ui.mine.property.wallet.bank;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.BankCardAdapter;
import com.dw.cqbbj.bean.BankBean;
import com.dw.cqbbj.bean.BankCardBean;
import com.dw.cqbbj.bean.BankCardDetailsBean;
import com.dw.cqbbj.presenter.BankCollection;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.BackHelper;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

public class BankCardActivity extends BaseMvpActivity<BankCollection.View, BankCollection.Presenter> implements BankCollection.View {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private BankCardAdapter adapter;
    /**
     * True only when started through choose(). It is read once in initData, and the default is
     * false.
     */
    private boolean isChoose;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        isChoose = getIntent().getBooleanExtra("choose", false);
    }

    @Override
    protected void initView() {
        titleBar.setTitleText("我的银行卡");
        titleBar.setMenuImageResource(R.mipmap.ic_add_accent);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setEmptyView(new EmptyView(context,R.mipmap.ic_empty_bankcard,"您还没有绑定银行卡"));
        easyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is kept in a field so the item click listener and setBankCardList work on
        // the same instance.
        easyRecyclerView.setAdapter(adapter = new BankCardAdapter(context));

        // Initial load. The result arrives in setBankCardList, and a failure arrives in
        // requestException.
        presenter.getBankCardList();
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Request 10 is shared with the details screen. onActivityResult checks only
                // resultCode, so a success from either screen triggers a reload.
                backHelper.forward(AddBankCardActivity.class, 10);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getBankCardList();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isChoose) {
                    Intent intent = new Intent();
                    // The tapped BankCardBean goes back to whoever called choose(), under the
                    // "card" key.
                    intent.putExtra("card", adapter.getItem(position));
                    setResult(Activity.RESULT_OK, intent);
                    backHelper.backward();

                } else {
                    Intent intent = new Intent(context, BankCardDetailsActivity.class);
                    intent.putExtra("card", adapter.getItem(position));
                    backHelper.forward(intent, 10);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Fires after a card is added or unbound. A cancelled child screen leaves the list
            // untouched.
            presenter.getBankCardList();
        }
    }

    @Override
    public void setBankList(List<BankBean> data) {

    }

    @Override
    public void setBankCardList(List<BankCardBean> data) {
        // After the first data arrives, showLoading and requestException stop covering the list
        // with progress or error views.
        isFirst =false;

        // Clearing before addAll replaces the whole list on each load instead of appending, so a
        // refresh cannot duplicate cards.
        adapter.clear();
        adapter.showNoMore();
        adapter.addAll(data);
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
        // The full-screen progress appears only before the first successful load. Later loads rely
        // on the pull-to-refresh spinner.
        if (isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner, because the base hideLoading does not know about
        // it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The error view replaces the list only before any data has loaded. After that, the cards
        // already shown stay visible.
        if (isFirst)
            easyRecyclerView.showError();

    }

    /**
     * Starts this screen in choose mode. The caller gets the chosen BankCardBean as the "card"
     * extra in onActivityResult, under the given request code.
     */
    public static void choose(BackHelper backHelper, int request) {
        Intent intent = new Intent(backHelper.getContext(), BankCardActivity.class);
        intent.putExtra("choose", true);
        backHelper.forward(intent, request);
    }
}
