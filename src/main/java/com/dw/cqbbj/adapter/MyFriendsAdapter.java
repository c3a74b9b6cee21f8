/*
 * Shows FriendsBean rows for a friends list, each with a follow-status button whose label depends
 * on both the bean and the list type. The holder styles each row by its place in the list and
 * fills in avatar, name, gender, energy and location, hiding the location when it is empty. The
 * type passed to the constructor only changes the label for rows that are not mutual. Taps on the
 * status button and on the whole row both go to one adapter-wide listener as the row's data
 * position.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.FriendsBean;
import com.dw.cqbbj.ui.mine.friend.FriendsActivity;
import com.dw.cqbbj.util.GeneralUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class MyFriendsAdapter extends EasyRecyclerAdapter<FriendsBean> {

    /**
     * The list mode from the constructor, compared against FriendsActivity.FOCUS when choosing the
     * status label.
     */
    private int type;

    public MyFriendsAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same holder, whatever viewType says.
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
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(final FriendsBean data) {
            super.setData(data);
            // Rounded-card backgrounds: a single row is rounded all round. Otherwise the first row
            // is top-rounded, the last bottom-rounded and the rest white, so 4 rows get top,
            // white, white, bottom.
            if (getCount() == 1) {
                linearBg.setBackgroundResource(R.drawable.bg_radius_white_5_no);
            } else if (getDataPosition() == 0) {
                linearBg.setBackgroundResource(R.drawable.shape_item_top_bg);
            } else if (getDataPosition() == getCount() - 1) {
                linearBg.setBackgroundResource(R.drawable.shape_item_bottom_bg);
            } else {
                linearBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            }

            // The top divider shows only on the first row, and the bottom divider on every row but
            // the last. A single row therefore shows just the top line.
            border_bottom.setVisibility((getDataPosition() == getCount() - 1) ? View.GONE : View.VISIBLE);
            border_top.setVisibility((getDataPosition() == 0) ? View.VISIBLE : View.GONE);
            ImageLoad.loadCircle(getContext(), ivUserHead, data.getPortrait(), R.drawable.ic_default_header);
            tvUserName.setText(data.getName());
            GeneralUtils.setGenderImage(data.getGender(), ivUserSex);
            tvUserEnergy.setText(data.getEnergy());
            tvUserLocation.setText(data.getCity() + data.getCounty());
            // The location is hidden when city and county together give an empty string.
            tvUserLocation.setVisibility(TextUtils.isEmpty(data.getCity() + data.getCounty()) ? View.GONE : View.VISIBLE);
            // Mutual_concern 1 takes priority and shows a grey mutual-follow label. Otherwise a
            // FOCUS list shows a grey already-followed label, and any other type shows a
            // white-on-accent follow button. Each branch sets text, color and background, so
            // recycled rows never keep an old look.
            if (data.getMutual_concern() == 1) {
                tvTvStatus.setText("互相关注");
                tvTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                tvTvStatus.setBackgroundResource(R.drawable.shape_btn_round_gray_light);
            } else {
                if (type == FriendsActivity.FOCUS) {
                    tvTvStatus.setText("已关注");
                    tvTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvTvStatus.setBackgroundResource(R.drawable.shape_btn_round_gray_light);
                } else {
                    tvTvStatus.setText("  关注  ");
                    tvTvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextWhite));
                    tvTvStatus.setBackgroundResource(R.drawable.shape_btn_round_accent);
                }
            }
            tvTvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClickStatus(getDataPosition());
                    }
                }
            });
            // The whole row reports onClick and the button reports onClickStatus, both with the
            // position read at tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * Shared by all rows and read only when a tap happens, so it may be set after the list is
     * shown.
     */
    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onClickStatus(int position);

        void onClick(int position);
    }
}
