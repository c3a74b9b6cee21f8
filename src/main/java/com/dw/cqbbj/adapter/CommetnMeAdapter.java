/*
 * Renders comment rows: avatar, name, gender icon, time, order number, text and a wrap of tag
 * chips inflated from item_tag. Each bind rebuilds the tag views and hides the wrap when there are
 * none. It also wires a row tap to MyClick.onDetail with the comment's demand_id. The listener is
 * read at tap time, so setClick can be called after the rows exist.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.CommentData;
import com.dw.cqbbj.util.GeneralUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

import am.widget.wraplayout.WrapLayout;

/**
 * 评价我的：评价人头像、昵称、性别、时间、订单号、内容和标签；点击行以需求 id 回调 onDetail
 */
public class CommetnMeAdapter extends EasyRecyclerAdapter<CommentData.Comment> {

    /**
     * Optional listener; with none set, row taps are ignored.
     */
    private MyClick click;

    public CommetnMeAdapter(Context context) {
        super(context);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<CommentData.Comment> {
        ImageView ivHead;
        TextView tvName;
        ImageView ivSex;
        TextView tvTime;
        TextView tvCode;
        TextView tvContent;
        WrapLayout wrapTag;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_comment);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCode = itemView.findViewById(R.id.tv_code);
            tvContent = itemView.findViewById(R.id.tv_content);
            wrapTag = itemView.findViewById(R.id.wrapLayout_tag);
        }

        @Override
        public void setData(final CommentData.Comment data) {
            super.setData(data);
            ImageLoad.loadCircle(getContext(), ivHead, data.portrait, R.drawable.ic_default_header);
            tvName.setText(data.name);
            // The gender value and icon view are passed to the shared GeneralUtils helper, which
            // the home and friend lists also use.
            GeneralUtils.setGenderImage(data.gender, ivSex);
            tvTime.setText(data.addtime);
            tvCode.setText("订单号：" + data.code);
            tvContent.setText(data.content);
            // 复用的行先清掉旧标签
            wrapTag.removeAllViews();
            // A null tag list is treated like an empty one, leaving the wrap with no children.
            if (data.tag != null) {
                for (String tag : data.tag) {
                    // Inflating with attachToRoot false gives the chip layout params from wrapTag,
                    // while addView below does the actual attaching.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tag, wrapTag, false);
                    TextView tvTag = view.findViewById(R.id.tv_tag);
                    tvTag.setText(tag);
                    tvTag.setBackgroundResource(R.drawable.shape_btn_round_gray_light);
                    wrapTag.addView(view);
                }
            }
            // With zero tags the wrap is GONE, so it takes no space in the row.
            wrapTag.setVisibility(wrapTag.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(v -> {
                if (click != null) {
                    // The row leads to the related demand rather than to the comment, so the id
                    // passed is demand_id.
                    click.onDetail(data.demand_id);
                }
            });
        }
    }

    /**
     * Callback receiving the demand id of a tapped comment.
     */
    public interface MyClick {
        void onDetail(String id);
    }
}
