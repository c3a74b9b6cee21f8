/*
 * Shows the warehouse products as pages of a ViewPager, one ProductView each, with a
 * pull-to-refresh record list below it for the product on the current page. initView requests the
 * products. setDepotProducts builds the views, sets the pager adapter and loads records for the
 * first product. Changing pages switches pid and reloads page 1. setDepotProductsRecord adds each
 * result and arms load-more. pid and page are shared by every record request: page is reset to 1
 * on refresh or page change and advanced after each non-empty result.
 */
package com.dw.cqbbj.ui.mine.property.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.ViewAdapter;
import com.dw.cqbbj.adapter.WarehouseDebirsAdapter;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.dw.cqbbj.bean.ProductDebrisRecordBean;
import com.dw.cqbbj.bean.WareHouseBean;
import com.dw.cqbbj.presenter.WarehouseCollection;
import com.dw.cqbbj.ui.mine.property.warehouse.exchange.PartExchangeActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.log.DepotExchangeLogActivity;
import com.dw.cqbbj.ui.piece.PieceMarketAty;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的仓库
 */
public class WarehouseActivity extends BaseMvpActivity<WarehouseCollection.View, WarehouseCollection.Presenter> implements WarehouseCollection.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.btn_partBuy)
    ImageView btnPartBuy;

    private WarehouseDebirsAdapter adapter;

    /**
     * Holds one view per product in the order of the last product list, so a pager position
     * indexes straight into it.
     */
    private List<View> productViews;

    /**
     * The product whose records are listed; refresh and load-more both read it.
     */
    private String pid;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_warehouse;
    }

    @Override
    protected void initData() {
        // The list is created once here and then cleared and refilled on each product load rather
        // than replaced.
        productViews = new ArrayList<>();
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources( R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new WarehouseDebirsAdapter(context));

        // Leaves a 10 dp gap between pages, converted to pixels for the current screen.
        viewPager.setPageMargin(DisplayUtil.dip2px(context, 10.0F));

        // Only products are requested here; records follow once setDepotProducts has a pid.
        presenter.getDepotProducts();
    }

    @Override
    protected void initListener() {
        //下拉刷新
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Assigning page = 1 makes setDepotProductsRecord clear the old rows before adding
                // the new ones.
                presenter.getDepotProductsRecord(pid,page = 1);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Relies on productViews matching the adapter given to the pager, so that position
                // 2 is the third product built.
                pid = ((ProductView) productViews.get(position)).getData().getPid();
                presenter.getDepotProductsRecord(pid,page = 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                backHelper.forward(DepotExchangeLogActivity.class);
            }
        });

        btnPartBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.forward(PieceMarketAty.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any screen that returns RESULT_OK, such as the exchange
        // screen opened with request code 0, reloads the products.
        if (resultCode == RESULT_OK) {
            presenter.getDepotProducts();
        }
    }

    @Override
    public void setDepotProducts(List<WareHouseBean> data) {
        isFirst = false;
        // On a null or empty list, only the empty state is shown; the earlier productViews and
        // pager are left as they were.
        if (data == null || data.isEmpty()) {
            loadingLayout.setEmptyText("仓库空空的");
            loadingLayout.setStatus(LoadingLayout.Empty);
        }else{
            productViews.clear();
            for (WareHouseBean warehouseBean : data) {
                // Each card's exchange button opens PartExchangeActivity with the product pid as
                // "id", for a result with request code 0.
                productViews.add(new ProductView(context).setData(warehouseBean).setListener(new ProductView.OnHandlerListener() {
                    @Override
                    public void onClick(WareHouseBean data) {
                        Intent intent = new Intent(context,PartExchangeActivity.class);
                        intent.putExtra("id",data.getPid());
                        backHelper.forward(intent,0);
                    }
                }));
            }
            viewPager.setAdapter(new ViewAdapter(productViews));

            // ViewPager does not report its starting page through onPageSelected, so the first
            // product's records are requested explicitly.
            pid = data.get(0).getPid();
            presenter.getDepotProductsRecord(pid,page = 1);
        }
    }

    @Override
    public void setDepotProductsRecord(List<ProductDebrisRecordBean> data) {
        isFirst = false;

        // page <= 1 marks a fresh load, so the rows of the previous product or of the previous
        // refresh are dropped.
        if (page <= 1)
            adapter.clear();

        // After a non-empty page, page is advanced: for example, once page 1 arrives page becomes
        // 2, and reaching the end of the list requests page 2. A null or empty result shows the
        // no-more footer instead.
        if (data != null && data.size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getDepotProductsRecord(pid,page);
                }
            });
        }else {
            adapter.showNoMore();
        }


        adapter.addAll(data);
    }


    @Override
    public void setExchangeDetails(PartExchangeDetailsBean data) {

    }

    @Override
    public WarehouseCollection.Presenter initPresenter() {
        return new WarehouseCollection.Presenter();
    }


    @Override
    public void requestException(ApiException throwable) {
        super.requestException(throwable);
        // The full-screen error only replaces the content before the first successful load. Codes
        // 1002 and 1003 show the no-network state, and any other code shows the server's message.
        if (isFirst) {
            if (throwable.code == 1003 || throwable.code == 1002) {
                loadingLayout.setStatus(LoadingLayout.No_Network);
            } else {
                loadingLayout.setErrorText(throwable.message);
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        }
    }

    @Override
    public void showLoading() {
        // The first load covers the whole screen, while later loads only show the pull-to-refresh
        // spinner.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            easyRecyclerView.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        // Both indicators are cleared, because either one may have been shown by showLoading.
        loadingLayout.setStatus(LoadingLayout.Success);
        easyRecyclerView.setRefreshing(false);
        super.hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
