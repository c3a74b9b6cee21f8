/*
 * Lists point history entries. Each row shows an EnergyIntegralBean.ListBean's title, time and
 * num, using views found once from item_energy_integral.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 能量值 / 能量积分明细：说明、时间和变动数（带符号）
 */
public class EnergyIntegralAdapter extends EasyRecyclerAdapter<EnergyIntegralBean.ListBean> {

    public EnergyIntegralAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<EnergyIntegralBean.ListBean> {
        TextView tvTitle;
        TextView tvTime;
        TextView tvNum;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_energy_integral);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            // The three views are looked up in the constructor and rewritten on every bind of a
            // recycled holder.
            tvNum = itemView.findViewById(R.id.tv_num);
        }

        @Override
        public void setData(EnergyIntegralBean.ListBean data) {
            super.setData(data);
            tvTitle.setText(data.title);
            tvTime.setText(data.addtime);
            // No formatting is applied here; the value goes straight to the TextView.
            tvNum.setText(data.num);
        }
    }
}
