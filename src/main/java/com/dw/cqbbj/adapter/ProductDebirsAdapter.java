/*
 * Binds WareHouseBean.PiecesBean entries to item_product_debris cells, one DebrisViewHolder per
 * cell. Each cell shows the piece's name and its count prefixed with x. There are no click
 * handlers.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.WareHouseBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Grid cells of a warehouse product's pieces: name and owned count.
 */
public class ProductDebirsAdapter extends EasyRecyclerAdapter<WareHouseBean.PiecesBean> {

    public ProductDebirsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DebrisViewHolder(parent);
    }

    class DebrisViewHolder extends BaseViewHolder<WareHouseBean.PiecesBean> {
        TextView tvName, tvNum;

        public DebrisViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_product_debris);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_num);
        }

        @Override
        public void setData(WareHouseBean.PiecesBean data) {
            super.setData(data);
            tvName.setText(data.name);
            // Built by string concatenation, so num 5 reads x5.
            tvNum.setText("x" + data.num);
        }
    }
}
