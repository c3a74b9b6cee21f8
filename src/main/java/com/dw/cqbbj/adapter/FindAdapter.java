/*
 * Shows FriendsBean rows, each with a status button whose taps are reported to the caller. Every
 * row uses one holder type. Its setData styles the row by its place in the list, fills in avatar,
 * name, gender, energy and location, and picks the button's look from the bean's selected flag.
 * Button taps go to one adapter-wide listener with the row's data position. The adapter itself
 * never changes the selected flag.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.FriendsBean;
import com.dw.cqbbj.util.GeneralUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class FindAdapter extends EasyRecyclerAdapter<FriendsBean> {

    private int type;

    public FindAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder and layout.
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<FriendsBean> {

        @BindView(R.id.iv_userHead)
        ImageView ivUserHead;
        @BindView(R.id.tv_userName)
        TextView tvUserName;
        @BindView(R.id.iv_userSex)
        ImageView ivUserSex;
        @BindView(R.id.tv_userEnergy)
        TextView tvUserEnergy;
        @BindView(R.id.tv_userLocation)
        TextView tvUserLocation;
        @BindView(R.id.tv_tvStatus)
        TextView tvTvStatus;
        @BindView(R.id.border_bottom)
        View border_bottom;
        @BindView(R.id.border_top)
        View border_top;
        @BindView(R.id.item_bg)
        LinearLayout linearBg;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_friends);
            // Binding must follow super, so that itemView already holds the inflated item_friends
            // layout.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final FriendsBean data) {
            super.setData(data);
            // Picks the row shape so the list reads as one rounded card. A lone row gets the fully
            // rounded shape, the first and last rows get top- and bottom-rounded shapes, and
            // middle rows get plain white. With 3 rows, positions 0, 1 and 2 get top, white and
            // bottom.
            if (getCount() == 1) {
                linearBg.setBackgroundResource(R.drawable.bg_radius_white_5_no);
            } else if (getDataPosition() == 0) {
                linearBg.setBackgroundResource(R.drawable.shape_item_top_bg);
            } else if (getDataPosition() == getCount() - 1) {
                linearBg.setBackgroundResource(R.drawable.shape_item_bottom_bg);
            } else {
                linearBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            }
            // The last row drops its bottom line, and only the first row shows a top line. With 3
            // rows, row 0 shows both lines, row 1 only the bottom line and row 2 neither. A lone
            // row shows only the top line.
            border_bottom.setVisibility((getDataPosition() == getCount() - 1) ? View.GONE : View.VISIBLE);
            border_top.setVisibility((getDataPosition() == 0) ? View.VISIBLE : View.GONE);
            ImageLoad.loadCircle(getContext(), ivUserHead, data.getPortrait(), R.drawable.ic_default_header);
            tvUserName.setText(data.getName());
            GeneralUtils.setGenderImage(data.getGender(), ivUserSex);
            tvUserEnergy.setText(data.getEnergy());
            tvUserLocation.setText(data.getCity() + data.getCounty());
            // Both branches set text, color and background, so a recycled holder never keeps the
            // other state's look.
            if (data.isSelected()) {
                tvTvStatus.setText("    已选    ");
                tvTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                tvTvStatus.setBackgroundResource(R.drawable.shape_btn_round_gray_light);
            } else {
                tvTvStatus.setText("    @Ta    ");
                tvTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextWhite));
                tvTvStatus.setBackgroundResource(R.drawable.shape_btn_round_accent);
            }
            // The position is read when the button is tapped, not when the row is bound, so it
            // follows later inserts or removals.
            tvTvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClickStatus(getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * One listener serves all rows. The non-static holders read it through the outer adapter, so
     * setting it later also affects rows already on screen, and with none set a tap does nothing.
     */
    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onClickStatus(int position);
    }
}
