/*
 * Lists bank cards in a recycler. Each row holder inflates the card layout, then binds its views
 * through ButterKnife. setData shows the bank icon loaded as a circle, the bank name, and at most
 * the last four characters of the card number.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.BankCardBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class BankCardAdapter extends EasyRecyclerAdapter<BankCardBean> {

    public BankCardAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<BankCardBean> {
        @BindView(R.id.iv_receiveBankLogo)
        ImageView ivReceiveBankLogo;
        @BindView(R.id.tv_receiveBankName)
        TextView tvReceiveBankName;
        @BindView(R.id.tv_receiveBankType)
        TextView tvReceiveBankType;
        @BindView(R.id.tv_bankCardNumberEnd)
        TextView tvBankCardNumberEnd;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_back_card);
            // Must run after super has inflated itemView, since the bound views are looked up
            // inside it.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BankCardBean data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(), ivReceiveBankLogo, data.getIcon(), R.drawable.ic_default_icon);
            tvReceiveBankName.setText(data.getBank_name());
            // Codes longer than four characters show only their last four, so "6222001234" becomes
            // "1234", and shorter codes are shown whole. tvReceiveBankType is not written here.
            tvBankCardNumberEnd.setText(data.getBank_code().length() > 4 ? data.getBank_code().substring(data.getBank_code().length() - 4, data.getBank_code().length()) : data.getBank_code());
        }
    }

}
