/*
 * Binds PropertyBean items to item_wallet_record rows. Each bean holds either a wallet record or
 * an energy-integral record. setData reads the title, time and amount from whichever record the
 * bean's type names, then colors the amount by its sign.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.dw.cqbbj.bean.PropertyBean;
import com.dw.cqbbj.bean.WalletRecordBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Wallet transactions or energy-integral records, whichever each PropertyBean holds.
 */
public class WalletAdapter extends EasyRecyclerAdapter<PropertyBean> {

    public WalletAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent);
    }

    class RecordViewHolder extends BaseViewHolder<PropertyBean> {
        TextView tvTitle, tvTime, tvAmount;

        public RecordViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_wallet_record);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }

        @Override
        public void setData(PropertyBean data) {
            super.setData(data);
            String amount;
            // Any type other than WALLET is read as an energy-integral record, and that record's
            // num serves as the amount.
            if (data.getType() == PropertyBean.WALLET) {
                WalletRecordBean record = data.getWalletRecordBean();
                tvTitle.setText(record.title);
                tvTime.setText(record.addtime);
                amount = record.amount;
            } else {
                EnergyIntegralBean.ListBean record = data.getEnergyIntegralBean();
                tvTitle.setText(record.title);
                tvTime.setText(record.addtime);
                amount = record.num;
            }
            tvAmount.setText(amount);
            // 支出黑色，收入蓝色
            boolean out = amount != null && amount.startsWith("-");
            tvAmount.setTextColor(ContextCompat.getColor(getContext(),
                    out ? R.color.colorTextBlack : R.color.colorAccent));
        }
    }
}
