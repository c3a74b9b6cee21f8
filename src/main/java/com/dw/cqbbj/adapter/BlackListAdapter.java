/*
 * Lists blocked users in a recycler. Each row holder shows the avatar, name and blocking time. It
 * picks a background and separators from its place in the list, so the first and last rows get top
 * and bottom shapes. Taps on the row or its status text go to an optional OnHandlerListener,
 * passing the data position.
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
import com.dw.cqbbj.bean.BlackListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class BlackListAdapter extends EasyRecyclerAdapter<BlackListBean> {


    public BlackListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }


    class ReceivingAddressViewHolder extends BaseViewHolder<BlackListBean> {

        @BindView(R.id.border_top)
        View borderTop;
        @BindView(R.id.iv_userHead)
        ImageView ivUserHead;
        @BindView(R.id.tv_userName)
        TextView tvUserName;
        @BindView(R.id.tv_addtime)
        TextView tvAddtime;
        @BindView(R.id.tv_tvStatus)
        TextView tvTvStatus;
        @BindView(R.id.border_bottom)
        View borderBottom;
        @BindView(R.id.item_bg)
        LinearLayout linearBg;


        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_black_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BlackListBean data) {
            super.setData(data);
            // A single row uses the fully rounded background. With more rows, position 0 takes the
            // top shape, the last row takes the bottom shape, and rows between are plain white.
            // With 3 rows, positions 0, 1 and 2 get top, white and bottom.
            if (getCount() == 1) {
                linearBg.setBackgroundResource(R.drawable.bg_radius_white_5_no);
            } else {
                if (getDataPosition() == 0) {
                    linearBg.setBackgroundResource(R.drawable.shape_item_top_bg);
                } else if (getDataPosition() == getCount() - 1) {
                    linearBg.setBackgroundResource(R.drawable.shape_item_bottom_bg);
                } else {
                    linearBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                }
            }
            // The top border shows only on the first row, and the bottom border is hidden only on
            // the last. So 3 rows draw a line above row 0 and below rows 0 and 1.
            borderBottom.setVisibility(getDataPosition() == getCount() - 1 ? View.GONE : View.VISIBLE);
            borderTop.setVisibility(getDataPosition() == 0 ? View.VISIBLE : View.GONE);
            ImageLoad.loadCircle(getContext(), ivUserHead, data.getPortrait(), R.drawable.ic_default_header);
            tvUserName.setText(data.getName());
            // The fixed Chinese prefix labels the value as the time the user was blocked.
            tvAddtime.setText("拉黑时间：" + data.getAddtime());

            // Both listeners are set again on every bind and read getDataPosition when clicked, so
            // they report the row's current position. With no listener set, taps do nothing.
            tvTvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClickStatus(getDataPosition());
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * Can be set or replaced at any time, because holders read the field when clicked, not when
     * bound.
     */
    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    private OnHandlerListener onHandlerListener;

    public interface OnHandlerListener {
        void onClick(int position);

        void onClickStatus(int position);
    }
}
