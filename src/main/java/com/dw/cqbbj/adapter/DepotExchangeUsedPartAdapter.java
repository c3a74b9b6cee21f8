/*
 * Shows the pieces spent on an exchange. Each row binds a WareHouseBean.PiecesBean's name and
 * count from item_depot_used_part.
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
 * 兑换时用掉的碎片（三列网格）：碎片名和数量
 */
public class DepotExchangeUsedPartAdapter extends EasyRecyclerAdapter<WareHouseBean.PiecesBean> {

    public DepotExchangeUsedPartAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<WareHouseBean.PiecesBean> {
        TextView tvName;
        TextView tvNum;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_depot_used_part);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNum = itemView.findViewById(R.id.tv_num);
        }

        @Override
        public void setData(WareHouseBean.PiecesBean data) {
            super.setData(data);
            tvName.setText(data.name);
            // The count is prefixed with "x", so a num of 3 shows as "x3".
            tvNum.setText("x" + data.num);
        }
    }
}
