/*
 * Lists the user's buy requests from MyPartBuyBean. setData binds the image, name, status text,
 * unit price in points, requested and remaining counts, and post time into item_my_part_buy.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.MyPartBuyBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * 我的求购：碎片图、名称、状态、单价、数量和发布时间；点击由 setOnItemClickListener 处理
 */
public class MyPartBuyAdapter extends EasyRecyclerAdapter<MyPartBuyBean> {

    public MyPartBuyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MyPartBuyBean> {
        ImageView ivImage;
        TextView tvName;
        TextView tvStatus;
        TextView tvPrice;
        TextView tvNum;
        TextView tvTime;

        /**
         * Each view is found once here and rewritten on every bind, so recycled rows never keep
         * another request's values.
         */
        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_part_buy);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void setData(MyPartBuyBean data) {
            super.setData(data);
            ImageLoad.loadRound(getContext(), ivImage, data.image, R.drawable.ic_default_icon);
            tvName.setText(data.name);
            tvStatus.setText(data.status_num);
            // The price is joined into a label, for example price 5 shows as "单价：5 积分".
            tvPrice.setText("单价：" + data.price + " 积分");
            // Both counts go on one line, for example num 10 and remain_num 4 gives "求购 10 个，剩余 4
            // 个".
            tvNum.setText("求购 " + data.num + " 个，剩余 " + data.remain_num + " 个");
            tvTime.setText(data.datetime);
        }
    }
}
