/*
 * Supplies a fixed header row for a RecyclerArrayAdapter list by inflating header_energy_rank; the
 * row holds no data, so binding it does nothing.
 */
package com.dw.cqbbj.ui.mine.energyintegral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 能量值排行列表的表头（排名 / 用户 / 能量值），圆角顶部与列表行相接
 */
public class EnergyRankHeader implements RecyclerArrayAdapter.ItemView {

    /**
     * Used only to get the LayoutInflater.
     */
    private Context context;

    public EnergyRankHeader(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // attachToRoot is false because the adapter adds the view itself; the parent still
        // supplies layout params.
        return LayoutInflater.from(context).inflate(R.layout.header_energy_rank, parent, false);
    }

    /**
     * The header's content is fixed in the layout, so there is nothing to fill in.
     */
    @Override
    public void onBindView(View headerView) {
    }
}
