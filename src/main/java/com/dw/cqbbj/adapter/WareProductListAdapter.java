/*
 * Lists warehouse products. Each row shows a name, a nested three-column grid of debris entries
 * and three buttons. Button taps go to a single OnHandlerListener set with setListener, together
 * with the row's current WareHouseBean. When no listener is set, taps do nothing. Each row holder
 * owns its nested grid adapter and refills it every time the row is rebound.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.WareHouseBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class WareProductListAdapter extends EasyRecyclerAdapter<WareHouseBean> {
    /**
     * Shared by every row holder and read only at click time, so setListener can be called before
     * or after rows are shown.
     */
    private OnHandlerListener onHandlerListener;
    public WareProductListAdapter(Context context) {
        super(context);
    }
    
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }
    
    public void setListener(WareProductListAdapter.OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }
    
    /**
     * Callbacks for the exchange, description and details buttons. Each one receives the bean most
     * recently bound to the tapped row.
     */
    public interface OnHandlerListener {
        void onExchange(WareHouseBean wareHouseBean);
        
        void onExchangeDesc(WareHouseBean wareHouseBean);
        
        void onDetails(WareHouseBean data);
    }
    
    class ViewHolder extends BaseViewHolder<WareHouseBean> {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.btn_details)
        TextView btnDetails;
        @BindView(R.id.recyclerView_debris)
        RecyclerView recyclerViewDebris;
        @BindView(R.id.btn_desc)
        TextView btnDesc;
        @BindView(R.id.btn_exchange)
        TextView btnExchange;
        /**
         * Holds the last bean passed to setData and stays null until the first bind. onViewClicked
         * forwards this value.
         */
        private WareHouseBean data;
        // Each holder keeps the adapter of its own debris grid
        private ProductDebirsAdapter adapter;
        
        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_warehouse_part);
            ButterKnife.bind(this, itemView);
            // The grid and its adapter are created once per holder, so a recycled row reuses them
            // instead of building new ones on every bind.
            recyclerViewDebris.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerViewDebris.setAdapter(adapter = new ProductDebirsAdapter(getContext()));
        }
        
        @Override
        public void setData(WareHouseBean data) {
            this.data = data;
            super.setData(data);
            tvProductName.setText(data.getName());
            // Clearing before addAll stops a recycled row from showing the previous product's
            // debris entries alongside the new ones.
            adapter.clear();
            adapter.addAll(data.getList());
        }
        
        @OnClick({R.id.btn_desc, R.id.btn_details, R.id.btn_exchange})
        public void onViewClicked(View view) {
            // The clicked view's id picks the callback. Only the three button ids wired to this
            // method are handled, so any other id makes no call.
            switch (view.getId()) {
                case R.id.btn_desc:
                    if (onHandlerListener != null)
                        onHandlerListener.onExchangeDesc(data);
                    break;
                case R.id.btn_details:
                    if (onHandlerListener != null)
                        onHandlerListener.onDetails(data);
                    break;
                case R.id.btn_exchange:
                    if (onHandlerListener != null)
                        onHandlerListener.onExchange(data);
                    break;
            }
        }
    }
}
