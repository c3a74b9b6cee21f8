/*
 * Shows one product's pieces together with its paged record list. The product arrives either as a
 * full WareHouseBean under "warehouse" or as a pid alone under "id". With only a pid, the
 * presenter is asked for exchange details, and setExchangeDetails builds the bean from them.
 * Either way, pid is settled in initView, and record requests, the exchange button and the
 * description link all use it. After a successful exchange the screen reloads page 1 and sets
 * RESULT_OK, so the screen that opened it can reload.
 */
package com.dw.cqbbj.ui.mine.property.warehouse;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.ProductDebirsAdapter;
import com.dw.cqbbj.adapter.WarehouseDebirsAdapter;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.dw.cqbbj.bean.ProductDebrisRecordBean;
import com.dw.cqbbj.bean.WareHouseBean;
import com.dw.cqbbj.presenter.WarehouseCollection;
import com.dw.cqbbj.ui.WebActivity;
import com.dw.cqbbj.ui.mine.property.warehouse.exchange.PartExchangeActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.StatusBarHelper;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 仓库详情
 */
public class WarehouseDetailsActivity extends BaseMvpActivity<WarehouseCollection.View, WarehouseCollection.Presenter> implements WarehouseCollection.View {


    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.recyclerView_debris)
    RecyclerView recyclerViewDebris;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.btn_details)
    TextView btnDetails;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;
    @BindView(R.id.btn_desc)
    TextView btnDesc;

    private WarehouseDebirsAdapter adapter;

    private ProductDebirsAdapter productDebirsAdapter;

    /**
     * Product id shared by every record request, the exchange intent and the description link.
     */
    private String pid;

    /**
     * The product shown in the header: it is either taken from the intent or built from the
     * exchange details.
     */
    private WareHouseBean wareHouseBean;

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(this, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_warehouse_deatils;
    }

    @Override
    protected void initData() {
        wareHouseBean = (WareHouseBean) getIntent().getSerializableExtra("warehouse");
        // This pid is replaced in initView whenever a "warehouse" bean was also supplied.
        pid = (String) getIntent().getSerializableExtra("id");
    }

    @Override
    protected void initView() {
        btnDetails.setVisibility(View.INVISIBLE);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // A linear list of records, paged through setDepotProductsRecord.
        easyRecyclerView.setAdapter(adapter = new WarehouseDebirsAdapter(context));

        // The same three-column piece grid that ProductView uses.
        recyclerViewDebris.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerViewDebris.setAdapter(productDebirsAdapter = new ProductDebirsAdapter(context));

        // With a bean the header is filled at once; without one it stays empty until
        // setExchangeDetails runs.
        if (wareHouseBean != null) {
            pid = wareHouseBean.getPid();
            tvProductName.setText(wareHouseBean.getName());
            productDebirsAdapter.clear();
            productDebirsAdapter.addAll(wareHouseBean.getList());
        } else {
            presenter.getExchangeDetails(pid);
        }
        // Records are requested in both cases, using whichever pid was chosen above.
        presenter.getDepotProductsRecord(pid, page = 1);
    }

    @Override
    protected void initListener() {
        //下拉刷新
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes setDepotProductsRecord clear the old rows.
                presenter.getDepotProductsRecord(pid, page = 1);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.btn_exchange, R.id.btn_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                backHelper.backward();
                break;
            case R.id.btn_exchange:
                Intent intent = new Intent(context, PartExchangeActivity.class);
                // Opened for a result with request code 0; a RESULT_OK return lands in
                // onActivityResult below.
                intent.putExtra("id", pid);
                backHelper.forward(intent, 0);
                break;

            case R.id.btn_desc:
                WebActivity.start(context, "http://api.depot.example/member/app/member/depot/description?pid=" + pid);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            presenter.getDepotProductsRecord(pid, page = 1);
            // Passes the success back, so a caller such as WarehouseActivity2 reloads its product
            // list.
            setResult(RESULT_OK);
        }
    }

    @Override
    public void setDepotProducts(List<WareHouseBean> data) {

    }


    @Override
    public void setDepotProductsRecord(List<ProductDebrisRecordBean> data) {
        isFirst = false;

        // A fresh load (page 1) drops the earlier rows before the new ones are added.
        if (page <= 1)
            adapter.clear();

        // Same paging as WarehouseActivity: after page 1 arrives page becomes 2, and load-more
        // requests page 2. An empty result shows the no-more footer.
        if (data != null && data.size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getDepotProductsRecord(pid, page);
                }
            });
        } else {
            adapter.showNoMore();
        }

        adapter.addAll(data);
    }


    @Override
    public void setExchangeDetails(PartExchangeDetailsBean data) {
        // Converts the exchange details into the same bean shape that the "warehouse" extra
        // carries. Each part becomes a piece with its part id, name, and have_num as num, so a
        // part with have_num 2 shows a count of 2.
        wareHouseBean = new WareHouseBean();
        wareHouseBean.setPid(data.getPid());
        wareHouseBean.setName(data.getName());
        List<WareHouseBean.PiecesBean> piecesBeans = new ArrayList<>();
        for (PartExchangeDetailsBean.PartListBean part : data.getPart_list()) {
            WareHouseBean.PiecesBean pieces = new WareHouseBean.PiecesBean();
            pieces.setPart_id(part.getPart_id());
            pieces.setName(part.getName());
            pieces.setNum(part.getHave_num());
            piecesBeans.add(pieces);
        }

        wareHouseBean.setList(piecesBeans);

        tvProductName.setText(wareHouseBean.getName());
        // Clearing first means a repeated details response replaces the grid instead of adding to
        // it.
        productDebirsAdapter.clear();
        productDebirsAdapter.addAll(wareHouseBean.getList());
    }

    @Override
    public WarehouseCollection.Presenter initPresenter() {
        return new WarehouseCollection.Presenter();
    }

}
