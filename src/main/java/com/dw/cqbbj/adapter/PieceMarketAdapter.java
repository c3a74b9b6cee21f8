/*
 * Binds PieceMarketBean buy requests to rows from item_piece_market and sends taps to one MyClick
 * set through setClick. The row reports details together with an own-request flag. The chat icon
 * reports the poster's IM account, and both the avatar and the user name report the member id.
 * Every listener is created again on each bind, so a recycled row always reports the item it
 * currently shows. Nothing happens while click is null.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.PieceMarketBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * Buy requests in the piece market: piece image, name, price, counts and the buyer.
 */
public class PieceMarketAdapter extends EasyRecyclerAdapter<PieceMarketBean> {

    public PieceMarketAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PieceViewHolder(parent);
    }

    class PieceViewHolder extends BaseViewHolder<PieceMarketBean> {
        ImageView imgPiece, imgHead, imgChat;
        TextView tvName, tvPrice, tvNum, tvRemain, tvUser;

        public PieceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_piece_market);
            imgPiece = itemView.findViewById(R.id.img_piece);
            imgHead = itemView.findViewById(R.id.img_head);
            imgChat = itemView.findViewById(R.id.img_chat);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvRemain = itemView.findViewById(R.id.tv_remain);
            tvUser = itemView.findViewById(R.id.tv_user);
        }

        @Override
        public void setData(final PieceMarketBean data) {
            super.setData(data);
            ImageLoad.loadRound(getContext(), imgPiece, data.image);
            ImageLoad.loadCircle(getContext(), imgHead, data.portrait, R.drawable.ic_default_header);
            tvName.setText(data.name);
            // Each value is appended to a fixed label by concatenation, so for example num 10
            // shows as 求购：10.
            tvPrice.setText("单价：" + data.price + "积分");
            tvNum.setText("求购：" + data.num);
            tvRemain.setText("剩余：" + data.remain_num);
            tvUser.setText(data.user_name);
            // 自己发布的求购不显示聊天
            final boolean own = data.is_own == 2;
            imgChat.setVisibility(own ? View.GONE : View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) click.onDetail(own, data.id);
                }
            });
            imgChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) click.onChat(data.im_account);
                }
            });
            // One listener object serves both the avatar and the name, so both report the same
            // member_id.
            View.OnClickListener user = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) click.onUser(data.member_id);
                }
            };
            imgHead.setOnClickListener(user);
            tvUser.setOnClickListener(user);
        }
    }

    /**
     * A single listener shared by all rows, read only when a tap happens.
     */
    private MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    /**
     * onDetail's flag is true for the member's own request.
     */
    public interface MyClick {
        void onDetail(boolean flag, String id);

        void onChat(String im_account);

        void onUser(String id);
    }
}
