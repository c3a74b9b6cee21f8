/*
 * Binds ProductDebrisRecordBean entries to item_debris_record rows, showing the record's title,
 * piece name, time and count. The count is colored by its sign. There are no click handlers.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.ProductDebrisRecordBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Piece records of a warehouse product: what happened, which piece, when, and the count change.
 */
public class WarehouseDebirsAdapter extends EasyRecyclerAdapter<ProductDebrisRecordBean> {

    public WarehouseDebirsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent);
    }

    class RecordViewHolder extends BaseViewHolder<ProductDebrisRecordBean> {
        TextView tvTitle, tvName, tvTime, tvNum;

        public RecordViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_debris_record);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvNum = itemView.findViewById(R.id.tv_num);
        }

        @Override
        public void setData(ProductDebrisRecordBean data) {
            super.setData(data);
            tvTitle.setText(data.title);
            tvName.setText(data.name);
            tvTime.setText(data.addtime);
            // num is a String and is shown as given, sign included.
            tvNum.setText(data.num);
            // 减少黑色，增加蓝色
            boolean out = data.num != null && data.num.startsWith("-");
            tvNum.setTextColor(ContextCompat.getColor(getContext(),
                    out ? R.color.colorTextBlack : R.color.colorAccent));
        }
    }
}
