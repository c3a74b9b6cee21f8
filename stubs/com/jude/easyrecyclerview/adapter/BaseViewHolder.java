package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the EasyRecyclerView library: a holder inflating its row layout; setData binds one
 * item.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    int dataPosition;

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void setData(T data) {
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /**
     * 在数据中的位置（不含头部）
     */
    protected int getDataPosition() {
        return dataPosition;
    }
}
