/*
 * Shows an energy ranking list in a recycler. Each row holder binds its views through ButterKnife.
 * On setData it picks a background and separators from its position, and colours its three texts
 * from the is_own flag. It then shows the avatar, name and energy, with medal images in place of
 * the number for ranks 1 to 3.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.EnergyRankBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoad;

public class EnergyRankAdapter extends EasyRecyclerAdapter<EnergyRankBean.ListBean> {

    public EnergyRankAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<EnergyRankBean.ListBean> {


        @BindView(R.id.border_top)
        View borderTop;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_nickName)
        TextView tvNickName;
        @BindView(R.id.tv_energy)
        TextView tvEnergy;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.item_bg)
        RelativeLayout itemBg;
        @BindView(R.id.border_bottom)
        View borderBottom;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_energy_rank);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(EnergyRankBean.ListBean data) {
            super.setData(data);
            // Only the last row, or a lone row, takes the bottom shape, and every other row,
            // including the first, is plain white. With 4 rows this gives white, white, white,
            // bottom.
            if (getCount() == 1) {
                itemBg.setBackgroundResource(R.drawable.shape_item_bottom_bg);
            } else {
                if (getDataPosition() == 0) {
                    itemBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                } else if (getDataPosition() == getCount() - 1) {
                    itemBg.setBackgroundResource(R.drawable.shape_item_bottom_bg);
                } else {
                    itemBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                }
            }
            // Hides the bottom separator on the last row, while the top border is hidden on every
            // row.
            borderBottom.setVisibility(getDataPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            borderTop.setVisibility(View.GONE);
            // An is_own of exactly 1 makes all three texts black, and any other value uses the
            // accent colour. Both branches set every colour because holders are reused across
            // rows.
            if (data.getIs_own() == 1) {
                tvNickName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                tvEnergy.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
                tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
            } else {
                tvNickName.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvEnergy.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvRank.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
            ImageLoad.loadCircle(getContext() , ivHead , data.getPortrait() , R.drawable.ic_default_header);
            tvNickName.setText(data.getName());
            tvEnergy.setText(data.getEnergy());
            // The rank comes from getNumber, not from the row's position. Ranks 1 to 3 clear the
            // text and show the matching medal as the left drawable, and any other rank shows its
            // number as text, so 7 shows "7".
            switch (data.getNumber()) {
                case 1:
                    // Clearing the text keeps a reused holder from showing a number left over from
                    // an earlier row.
                    tvRank.setText("");
                    HUtil.setTextViewDrawable(getContext(),tvRank , R.mipmap.ic_rank_1 , 0, 0);
                    break;
                case 2:
                    tvRank.setText("");
                    HUtil.setTextViewDrawable(getContext(),tvRank , R.mipmap.ic_rank_2 , 0, 0);
                    break;
                case 3:
                    tvRank.setText("");
                    HUtil.setTextViewDrawable(getContext(),tvRank , R.mipmap.ic_rank_3 , 0, 0);
                    break;
                default:
                    tvRank.setText(data.getNumber()+"");
                    // The drawable is set in every branch, so a holder reused after a top-three
                    // row is reset along with its text.
                    HUtil.setTextViewDrawable(getContext(),tvRank , 0, 0, 0);
                    break;
            }
        }
    }
}
