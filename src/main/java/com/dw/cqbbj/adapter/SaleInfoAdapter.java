/*
 * Renders PieceInfoBean.Logs entries as item_sale_info rows with the seller's name, count and
 * time, reusing convertView. The list is held by reference, so entries added to that same list
 * appear after notifyDataSetChanged.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.PieceInfoBean;

import java.util.List;

/**
 * Trade logs of a buy request: seller, count and time. Shows the caller's list as it changes.
 */
public class SaleInfoAdapter extends BaseAdapter {
    private List<PieceInfoBean.Logs> list;
    private Context context;

    public SaleInfoAdapter(List<PieceInfoBean.Logs> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sale_info, parent, false);
        }
        // All three text fields are rewritten on every call, so a reused row never keeps the
        // previous log's text.
        PieceInfoBean.Logs log = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_user)).setText(log.user_name);
        ((TextView) convertView.findViewById(R.id.tv_num)).setText("x" + log.num);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(log.datetime);
        return convertView;
    }
}
