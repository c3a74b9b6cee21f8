/*
 * Shows a list of TypeBean products in item_piece_type cells, reusing convertView. The selected
 * state lives in each bean's checked flag, and the adapter only reads it. A new selection shows
 * once those flags are changed and notifyDataSetChanged is called.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.TypeBean;

import java.util.List;

/**
 * Left list of the piece type popup: the products; the checked one is drawn white and blue.
 */
public class PieceParentAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, and getCount reads its current size on each call.
     */
    private List<TypeBean> list;
    private Context context;

    public PieceParentAdapter(List<TypeBean> list, Context context) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_piece_type, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        TypeBean bean = list.get(position);
        name.setText(bean.getName());
        boolean checked = bean.checked;
        // Both text color and background are set on every bind, so a recycled cell drops any
        // highlight left from the item it showed before.
        name.setTextColor(ContextCompat.getColor(context, checked ? R.color.colorAccent : R.color.colorTextBlack));
        name.setBackgroundColor(ContextCompat.getColor(context, checked ? R.color.colorWhite : R.color.transparent));
        return convertView;
    }
}
