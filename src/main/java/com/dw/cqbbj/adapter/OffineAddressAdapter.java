/*
 * Lists pickup points from PartExchangeDetailsBean.PickupListBean, showing a name and address. The
 * location icon and the whole row each report a tap through OnHandlerListener with the row's data
 * position. The caller uses that position to look up the item.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 线下自提点：名称和地址；点击行回调 onClick，点定位图标回调 onLocation（都传数据位置）
 */
public class OffineAddressAdapter extends EasyRecyclerAdapter<PartExchangeDetailsBean.PickupListBean> {

    /**
     * Set through setOnHandlerLisener; while it is null, taps are ignored.
     */
    private OnHandlerListener onHandlerListener;

    public OffineAddressAdapter(Context context) {
        super(context);
    }

    public void setOnHandlerLisener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Listeners are attached once in the constructor rather than on each bind. They read
     * getDataPosition when tapped, so they stay correct after the holder is recycled.
     */
    class ViewHolder extends BaseViewHolder<PartExchangeDetailsBean.PickupListBean> {
        TextView tvName;
        TextView tvAddress;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_offline_address);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            // The icon has its own listener, so tapping it reports onLocation and not onClick.
            itemView.findViewById(R.id.iv_location).setOnClickListener(v -> {
                if (onHandlerListener != null) {
                    onHandlerListener.onLocation(getDataPosition());
                }
            });
            itemView.setOnClickListener(v -> {
                if (onHandlerListener != null) {
                    onHandlerListener.onClick(getDataPosition());
                }
            });
        }

        @Override
        public void setData(PartExchangeDetailsBean.PickupListBean data) {
            super.setData(data);
            tvName.setText(data.getName());
            tvAddress.setText(data.getAddress());
        }
    }

    /**
     * Positions come from getDataPosition, so they index the adapter's data and not counting
     * header rows.
     */
    public interface OnHandlerListener {
        void onClick(int position);

        void onLocation(int position);
    }
}
