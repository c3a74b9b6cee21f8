/*
 * Lists friends who can be notified. Each row binds the avatar, name, gender icon, energy, city
 * plus county, and a notify button whose text, colour and background depend on whether is_ta
 * equals 2. Two taps are reported separately through MyClick. The button calls onNotice only for
 * friends not yet notified, and the row calls onClick for any friend. A row changes to the
 * notified look only when it is rebound with is_ta set to 2.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.NeedsFriend;
import com.dw.cqbbj.util.GeneralUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * 发布成功后可通知的好友：头像、昵称、性别、能量值、地区和“通知Ta”按钮（is_ta == 2 为已通知，不可再点）
 */
public class NotifyFriendAdapter extends EasyRecyclerAdapter<NeedsFriend> {

    /**
     * Optional listener, read at tap time; when it is null, both taps are ignored.
     */
    private MyClick click;

    public NotifyFriendAdapter(Context context) {
        super(context);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<NeedsFriend> {
        ImageView ivHead;
        TextView tvName;
        ImageView ivSex;
        TextView tvEnergy;
        TextView tvLocation;
        TextView tvNotice;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_notify_friend);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tvEnergy = itemView.findViewById(R.id.tv_energy);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvNotice = itemView.findViewById(R.id.tv_notice);
        }

        @Override
        public void setData(final NeedsFriend data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(), ivHead, data.portrait, R.drawable.ic_default_header);
            tvName.setText(data.name);
            GeneralUtils.setGenderImage(data.gender, ivSex);
            tvEnergy.setText("能量值：" + data.energy);
            // City and county are joined with no separator, so "A" and "B" show as "AB".
            tvLocation.setText(data.city + data.county);
            // The captured flag keeps the button's tap check matched to the look it was given in
            // this bind.
            final boolean noticed = data.is_ta == 2;
            tvNotice.setText(noticed ? "已通知" : "通知Ta");
            tvNotice.setTextColor(ContextCompat.getColor(getContext(), noticed ? R.color.colorTextGray : R.color.colorTextWhite));
            tvNotice.setBackgroundResource(noticed ? R.drawable.shape_btn_round_gray_light : R.drawable.shape_btn_round_accent);
            tvNotice.setOnClickListener(v -> {
                // A notified button ignores taps, so onNotice only fires from buttons showing
                // 通知Ta.
                if (!noticed && click != null) {
                    click.onNotice(data);
                }
            });
            // The button has its own listener and consumes its own taps, so only taps elsewhere on
            // the row reach onClick.
            itemView.setOnClickListener(v -> {
                if (click != null) {
                    click.onClick(data);
                }
            });
        }
    }

    public interface MyClick {
        void onNotice(NeedsFriend data);

        void onClick(NeedsFriend data);
    }
}
