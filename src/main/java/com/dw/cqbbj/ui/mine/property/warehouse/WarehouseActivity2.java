/*
 * Lists the warehouse products in a single pull-to-refresh list drawn by WareProductListAdapter.
 * initView loads the products. Pulling to refresh, or returning from another screen with
 * RESULT_OK, repeats that load, and setDepotProducts replaces the list contents. Adapter callbacks
 * send a product to the details screen, the description web page or the exchange screen. The
 * header icons go back, to the exchange log or to the piece market. The record and exchange-detail
 * callbacks of the shared view contract do nothing here.
 */
package com.dw.cqbbj.ui.mine.property.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.WareProductListAdapter;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.dw.cqbbj.bean.ProductDebrisRecordBean;
import com.dw.cqbbj.bean.WareHouseBean;
import com.dw.cqbbj.presenter.WarehouseCollection;
import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.exchange.PartExchangeActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.log.DepotExchangeLogActivity;
import com.dw.cqbbj.ui.piece.PieceMarketAty;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.utils.StatusBarHelper;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * 我的仓库（商品列表）
 */
public class WarehouseActivity2 extends BaseMvpActivity<WarehouseCollection.View, WarehouseCollection.Presenter> implements WarehouseCollection.View {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.img_partBuy)
    ImageView imgPartBuy;
    @BindView(R.id.img_writeBuy)
    ImageView imgWriteBuy;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Created in initView; initListener then registers the row callbacks on it.
     */
    WareProductListAdapter adapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_warehouse_new;
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent and sizes viewStatusBar to its height, so that view
        // stands in for the bar above the toolbar.
        StatusBarHelper.setStatusBar(this, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new WareProductListAdapter(context));

        presenter.getDepotProducts();
    }

    @Override
    protected void initListener() {
        //下拉刷新
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getDepotProducts();
            }
        });

        // This needs the adapter created in initView to exist already.
        adapter.setListener(new WareProductListAdapter.OnHandlerListener() {
            @Override
            public void onDetails(WareHouseBean data) {
                Intent intent = new Intent(context, WarehouseDetailsActivity.class);
                // The whole bean is passed, so WarehouseDetailsActivity can fill its header from
                // it and skip fetching the exchange details.
                intent.putExtra("warehouse", data);
                // Request code 0; the details screen sets RESULT_OK after a successful exchange,
                // which makes onActivityResult here reload the products.
                backHelper.forward(intent, 0);
            }

            @Override
            public void onExchangeDesc(WareHouseBean data) {
                WebActivity.start(context, "http://api.depot.example/member/app/member/depot/description?pid=" + data.getPid());
            }

            @Override
            public void onExchange(WareHouseBean data) {
                Intent intent = new Intent(context, PartExchangeActivity.class);
                // Only the pid is passed, under the same "id" key that the details screen uses for
                // this screen.
                intent.putExtra("id", data.getPid());
                backHelper.forward(intent, 0);
            }
        });
    }


    /**
     * img_partBuy opens the exchange log and img_writeBuy opens the piece market.
     */
    @OnClick({R.id.img_back, R.id.img_partBuy, R.id.img_writeBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                backHelper.backward();
                break;
            case R.id.img_partBuy:
                backHelper.forward(DepotExchangeLogActivity.class);
                break;
            case R.id.img_writeBuy:
                backHelper.forward(PieceMarketAty.class);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The first load shows the list's own progress view. Later, the swipe spinner is turned on
        // only if it is not already spinning and page is 1, so a pull the user started is left
        // alone.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
        loadingLayout.setStatus(LoadingLayout.Success);
        // After a load the loading layout is made transparent, so the list behind it shows
        // through.
        loadingLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTransparent));
    }


    @Override
    public void requestException(ApiException throwable) {
        super.requestException(throwable);
        // The error view only replaces the list before the first successful load; later failures
        // keep the current rows.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            presenter.getDepotProducts();
        }
    }

    @Override
    public void setDepotProducts(List<WareHouseBean> data) {
        isFirst = false;
        // Clearing before adding makes each load a full replacement, so refreshing does not
        // duplicate rows.
        adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public void setDepotProductsRecord(List<ProductDebrisRecordBean> data) {
    }


    @Override
    public void setExchangeDetails(PartExchangeDetailsBean data) {

    }

    @Override
    public WarehouseCollection.Presenter initPresenter() {
        return new WarehouseCollection.Presenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
