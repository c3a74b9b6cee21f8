/*
 * Lists MessageBean rows with title, text, time, an unread dot and a swipe-out delete button. Each
 * holder builds its own badge once, and setData shows or hides it from the bean's Is_viewed value.
 * A row tap goes to the adapter listener, after which the bean is marked "2" and the list is
 * redrawn. A delete tap only hands the bean to the listener, which is left to remove it.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.MessageBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import q.rorbin.badgeview.QBadgeView;

public class MessageListAdapter extends EasyRecyclerAdapter<MessageBean> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so all rows share one holder.
        return new SystemViewHolder(parent);
    }

    class SystemViewHolder extends BaseViewHolder<MessageBean> {
        @BindView(R.id.message_tv_title)
        TextView tvTitle;
        @BindView(R.id.message_tv_desc)
        TextView tvDesc;
        @BindView(R.id.message_tv_delete)
        TextView tvDelete;
        @BindView(R.id.message_swipeMenu)
        SwipeMenuLayout swipeMenu;
        @BindView(R.id.message_linear)
        LinearLayout linearContent;
        @BindView(R.id.message_tv_time)
        TextView tvTime;

        /**
         * The badge is created per holder and reused across rebinds, so setData must set its state
         * every time.
         */
        QBadgeView badgeRead;

        public SystemViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_message);
            ButterKnife.bind(this, itemView);
            badgeRead = new QBadgeView(getContext());
            // Anchors the badge to the top-start corner of the content row, with no shadow and a
            // tiny text size.
            badgeRead.bindTarget(linearContent).setShowShadow(false).setBadgeTextSize(1, false)
                    .setBadgeGravity(Gravity.START | Gravity.TOP).setGravityOffset(8, 20, true)
                    .setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }

        @Override
        public void setData(final MessageBean data) {
            super.setData(data);
            tvTitle.setText(data.getTitle());
            tvDesc.setText(data.getContent());
            tvTime.setText(data.getSend_time());
            // A value of "1" shows the badge with a blank label, which gives a dot. Any other
            // value, null included, hides it, since TextUtils.equals accepts null.
            if (TextUtils.equals("1", data.getIs_viewed())) {
                badgeRead.setBadgeText(" ");
            } else {
                badgeRead.hide(false);
            }
            linearContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is marked "2" and the list refreshed, which drops the dot, only
                    // when a listener is set. Without one, the tap changes nothing.
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(data.getId(), data.getType(), data);
                        data.setIs_viewed("2");
                        notifyDataSetChanged();
                    }
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onDelete(data);
                    }
                }
            });
        }
    }

    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onClick(String id, int type, MessageBean bean);

        void onDelete(MessageBean bean);
    }
}
