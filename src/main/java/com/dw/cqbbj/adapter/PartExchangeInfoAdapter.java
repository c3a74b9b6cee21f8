/*
 * Shows the parts needed for an exchange as a list. Each row has the required count, the count
 * held, the part name and an icon for whether enough is held. isFull2Part scans the same items the
 * rows are built from to report whether every part is sufficient. The rows and the check both
 * treat an is_enough value of exactly "2" as sufficient, so the icons always agree with the
 * overall result.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.PartExchangeDetailsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class PartExchangeInfoAdapter extends EasyRecyclerAdapter<PartExchangeDetailsBean.PartListBean> {
    
    public PartExchangeInfoAdapter(Context context) {
        super(context);
    }
    
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }
    
    /**
     * Returns false at the first item whose is_enough is not exactly "2", with null or any other
     * text counting as short, and returns true otherwise, including for an empty list. For
     * example, the values "2","1" give false.
     */
    public boolean isFull2Part(){
        for (int i = 0; i < getCount(); i++) {
            PartExchangeDetailsBean.PartListBean bean = getItem(i);
            if(!TextUtils.equals("2", bean.getIs_enough())){
                return false;
            }
        }
        return true;
    }
    
    class ReceivingAddressViewHolder extends BaseViewHolder<PartExchangeDetailsBean.PartListBean> {
        @BindView(R.id.tv_needs_part)
        TextView tvNeedsPart;
        @BindView(R.id.tv_has_part)
        TextView tvHasPart;
        @BindView(R.id.iv_is_sufficient)
        ImageView ivIsSufficient;
        @BindView(R.id.tv_part_name)
        TextView tvPartName;
        
        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_exchange_part_info);
            // Binding in the constructor fills the four fields before setData can run on this
            // holder.
            ButterKnife.bind(this, itemView);
        }
        
        @Override
        public void setData(PartExchangeDetailsBean.PartListBean data) {
            super.setData(data);
            tvNeedsPart.setText(data.getTerm_num());
            tvHasPart.setText(data.getHave_num());
            tvPartName.setText(data.getName());
            // Uses the same "2" test as isFull2Part, so a row's icon matches that row's part of
            // the overall check.
            ivIsSufficient.setImageResource(TextUtils.equals("2", data.getIs_enough()) ? R.mipmap.ic_part_sufficient : R.mipmap.ic_part_insufficient);
        }
    }
}
