/*
 * Lists exchange records. Each holder inflates item_depot_exchange_log once, and setData fills in
 * the product image, product name, exchange type name and time from a DepotExchangeLogBean. The
 * adapter adds no click handling of its own; taps go through the base adapter's item listener.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.DepotExchangeLogBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * 兑换记录：商品图、商品名、兑换方式和时间；点击由 setOnItemClickListener 处理
 */
public class DepotExchangeLogAdapter extends EasyRecyclerAdapter<DepotExchangeLogBean> {

    public DepotExchangeLogAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<DepotExchangeLogBean> {
        /**
         * Views are found once in the constructor and rewritten on every bind. So setData must set
         * each of them, or a recycled row would keep the previous record's values.
         */
        ImageView ivImage;
        TextView tvName;
        TextView tvType;
        TextView tvTime;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_depot_exchange_log);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void setData(DepotExchangeLogBean data) {
            super.setData(data);
            ImageLoad.loadRound(getContext(), ivImage, data.image, R.drawable.ic_default_icon);
            tvName.setText(data.product_name);
            tvType.setText(data.type_name);
            tvTime.setText(data.addtime);
        }
    }
}
