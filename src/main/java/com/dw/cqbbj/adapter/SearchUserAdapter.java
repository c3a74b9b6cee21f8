/*
 * Binds SearchUserBean results to item_search_user rows with avatar, gender icon and name. Two
 * kinds of tap are reported through the MyClick set by setClick. The call button passes the user's
 * mobile, and the rest of the row passes the user's id. Listeners are rebuilt on every bind, so
 * recycled rows report their current user. Both do nothing while click is null.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.SearchUserBean;
import com.dw.cqbbj.util.GeneralUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * Users found by a search: avatar, name, gender and a call button.
 */
public class SearchUserAdapter extends EasyRecyclerAdapter<SearchUserBean> {

    public SearchUserAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(parent);
    }

    class UserViewHolder extends BaseViewHolder<SearchUserBean> {
        ImageView ivHead, ivSex;
        TextView tvName, tvCall;

        public UserViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_user);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCall = itemView.findViewById(R.id.tv_call);
        }

        @Override
        public void setData(final SearchUserBean data) {
            super.setData(data);
            // ic_default_header is passed as the avatar's default image.
            ImageLoad.loadCircle(getContext(), ivHead, data.portrait, R.drawable.ic_default_header);
            GeneralUtils.setGenderImage(data.gender, ivSex);
            tvName.setText(data.name);
            // The call button has its own listener, so its taps report onCall rather than the
            // row's onDetail.
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) click.onCall(data.mobile);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) click.onDetail(data.id);
                }
            });
        }
    }

    /**
     * Read when a tap happens, not when the row binds.
     */
    private MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onCall(String mobile);

        void onDetail(String id);
    }
}
