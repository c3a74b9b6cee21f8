/*
 * Lists the TypeBean.ListBean entries of one product as item_piece_type cells, showing only each
 * entry's name. The list is kept by reference. Showing another product's pieces therefore means
 * either a new adapter or changing this list and calling notifyDataSetChanged.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.TypeBean;

import java.util.List;

/**
 * Right list of the piece type popup: the pieces of the chosen product.
 */
public class PieceSecondAdapter extends BaseAdapter {
    private List<TypeBean.ListBean> list;
    private Context context;

    public PieceSecondAdapter(List<TypeBean.ListBean> list, Context context) {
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
        // Reuses convertView when one is given. Only the name text changes, since unlike the
        // product list this list has no selected styling.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_piece_type, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getName());
        return convertView;
    }
}
