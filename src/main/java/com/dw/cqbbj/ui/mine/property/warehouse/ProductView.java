/*
 * A card view for one warehouse product. The constructor inflates the layout, binds its views,
 * sets up a three-column grid of pieces and wires two buttons. setData then fills in the name and
 * the grid from a WareHouseBean. The exchange button passes the stored bean to the listener
 * registered through setListener. The question button opens a description web page for the bean's
 * pid, so setData must have run before that button is tapped.
 */
package com.dw.cqbbj.ui.mine.property.warehouse;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.ProductDebirsAdapter;
import com.dw.cqbbj.bean.WareHouseBean;
import com.dw.cqbbj.ui.WebActivity;

public class ProductView extends LinearLayout {

    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.btn_question)
    ImageView btnQuestion;
    @BindView(R.id.recyclerView_debris)
    RecyclerView recyclerViewDebris;
    @BindView(R.id.btn_exchange)
    TextView btnExchange;


    private WareHouseBean data;

    private ProductDebirsAdapter adapter;

    public ProductView(Context context) {
        super(context);
        // The layout is inflated without attaching, bound with ButterKnife, and only added as a
        // child at the end of the constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.view_warehouse_product,this,false);
        ButterKnife.bind(this,view);

        recyclerViewDebris.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerViewDebris.setAdapter(adapter = new ProductDebirsAdapter(context));

        btnExchange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // With no listener set, tapping exchange does nothing.
               if (onHandlerListener != null) {
                   onHandlerListener.onClick(data);
               }
            }
        });
        btnQuestion.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.start(context,"http://api.depot.example/member/app/member/depot/description?pid=" + data.getPid());
            }
        });

        addView(view);
    }

    /**
     * Returns this so construction, setData and setListener can be chained, as WarehouseActivity
     * does.
     */
    public ProductView setData(WareHouseBean data) {
        this.data = data;
        tvProductName.setText(data.getName());
        // The grid adapter receives the bean's piece list, and this view does not clear the
        // adapter first.
        adapter.addAll(data.getList());
        return this;
    }

    private OnHandlerListener onHandlerListener;

    public ProductView setListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
        return this;
    }

    public WareHouseBean getData() {
        return data;
    }

    public interface OnHandlerListener {
        void onClick(WareHouseBean data);
    }
}
