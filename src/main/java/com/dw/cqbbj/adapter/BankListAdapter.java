/*
 * Recycler adapter for BankBean rows. OnCreateViewHolder builds one holder per row from
 * item_bank_list, and setData writes the value of getBank into tv_bankName.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.BankBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 可选银行列表，每行显示银行名；点击由 setOnItemClickListener 处理
 */
public class BankListAdapter extends EasyRecyclerAdapter<BankBean> {

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<BankBean> {
        TextView tvBankName;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bank_list);
            // The TextView is found once per holder and reused each time the holder is rebound to
            // another bank.
            tvBankName = itemView.findViewById(R.id.tv_bankName);
        }

        @Override
        public void setData(BankBean data) {
            super.setData(data);
            tvBankName.setText(data.getBank());
        }
    }
}
