/*
 * Adapter over a caller-supplied List of FirstType. getCount and getItem read that list directly,
 * so the caller changes it and calls notifyDataSetChanged to refresh. getView inflates a new cell
 * each time, loads the icon and sets the name and description. It reports taps through MyClcik
 * with the type's name and id.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.FirstType;
import com.loper7.base.utils.img.ImageLoad;

import java.util.List;

/**
 * 一级分类网格：图标、名称和说明；点击回调分类名和 id。列表由调用方持有并刷新
 */
public class FirstTypeAdapter extends BaseAdapter {

    /**
     * Holds the same list object the caller passed in, so the caller's later edits are what
     * getCount and getView see.
     */
    List<FirstType> list;
    Context context;
    MyClcik clcik;

    public FirstTypeAdapter(List<FirstType> list, Context context) {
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
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; every call inflates a fresh cell.
        View view = LayoutInflater.from(context).inflate(R.layout.item_first_type, parent, false);
        ImageView icon = view.findViewById(R.id.img_icon);
        TextView name = view.findViewById(R.id.tv_name);
        TextView desc = view.findViewById(R.id.tv_desc);
        final FirstType type = list.get(position);
        ImageLoad.load(context, icon, type.icon, R.drawable.ic_default_icon);
        name.setText(type.name);
        desc.setText(type.desc);
        // The lambda captures this cell's FirstType, so a tap reports the item that was drawn.
        view.setOnClickListener(v -> {
            if (clcik != null) {
                clcik.onDetail(type.name, type.id);
            }
        });
        return view;
    }

    public void setClcik(MyClcik clcik) {
        this.clcik = clcik;
    }

    public interface MyClcik {
        void onDetail(String title, String id);
    }
}
