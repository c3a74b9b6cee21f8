/*
 * Binds each CommentData.Comment to a row built from item_other_comment. A row shows a round
 * avatar with a default header image, a gender icon, the name, time and text, and a wrap layout of
 * tag views. OnCreateViewHolder makes one CommentViewHolder per row, and the base adapter calls
 * setData on it for each item. Rows are recycled, so setData rewrites every view it uses.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import am.widget.wraplayout.WrapLayout;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.CommentData;
import com.dw.cqbbj.util.GeneralUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoad;

/**
 * Comments a member received: commenter, time, text and tags.
 */
public class OtherCommetnAdapter extends EasyRecyclerAdapter<CommentData.Comment> {

    public OtherCommetnAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent);
    }

    /**
     * Looks up its views once at creation, and setData only fills them.
     */
    class CommentViewHolder extends BaseViewHolder<CommentData.Comment> {
        ImageView ivHead, ivSex;
        TextView tvName, tvTime, tvContent;
        WrapLayout wrapLayout;

        public CommentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_other_comment);
            ivHead = itemView.findViewById(R.id.iv_head);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            wrapLayout = itemView.findViewById(R.id.wrapLayout);
        }

        @Override
        public void setData(CommentData.Comment data) {
            super.setData(data);
            // ic_default_header is passed as the avatar's default image.
            ImageLoad.loadCircle(getContext(), ivHead, data.portrait, R.drawable.ic_default_header);
            GeneralUtils.setGenderImage(data.gender, ivSex);
            tvName.setText(data.name);
            tvTime.setText(data.addtime);
            tvContent.setText(data.content);
            // 标签每次重建，复用的行不留上一条的标签
            wrapLayout.removeAllViews();
            // A null tag list adds no tags, so the layout is then hidden just like it is for an
            // empty list.
            if (data.tag != null) {
                for (String tag : data.tag) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tag, wrapLayout, false);
                    ((TextView) view.findViewById(R.id.tv_tag)).setText(tag);
                    wrapLayout.addView(view);
                }
            }
            // Visibility follows the child count, so null and empty tag lists both collapse the
            // tag area.
            wrapLayout.setVisibility(wrapLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
