/*
 * Recycler adapter for AreaBean rows. OnCreateViewHolder builds one holder per row from
 * item_area_list, and the base adapter's setData call writes the area's name into tv_areaName.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.AreaBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 地区列表，每行显示地区名；点击由 setOnItemClickListener 处理
 */
public class AreaListAdapter extends EasyRecyclerAdapter<AreaBean> {

    public AreaListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<AreaBean> {
        TextView tvAreaName;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_area_list);
            // The TextView is found once per holder and reused each time the holder is rebound to
            // another area.
            tvAreaName = itemView.findViewById(R.id.tv_areaName);
        }

        @Override
        public void setData(AreaBean data) {
            super.setData(data);
            tvAreaName.setText(data.getName());
        }
    }
}
