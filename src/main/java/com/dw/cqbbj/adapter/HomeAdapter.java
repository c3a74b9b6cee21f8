/*
 * Binds home feed rows from HomeDataBean, where is_notice == 2 marks an announcement. setData
 * fills in the author fields, the distance and the start time, then shows either a video cover or
 * a grid of image thumbnails, never both. Taps fan out through MyClick: the avatar goes to onHead
 * with the data position, the video to play, and the row to onAdds for announcements or onDetail
 * otherwise. Both media views are hidden before each bind so a recycled holder doesn't keep the
 * previous row's media.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.HomeDataBean;
import com.dw.cqbbj.bean.PicInfo;
import com.dw.cqbbj.util.GeneralUtils;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.StringUtils;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;

import java.util.ArrayList;

/**
 * 首页列表：公告（is_notice == 2，点击进公告详情）和附近的需求（点击进需求详情），
 * 每行有发布者头像、昵称、时间、内容和视频封面或图片九宫格
 */
public class HomeAdapter extends EasyRecyclerAdapter<HomeDataBean> {

    /**
     * Read at tap time; with none set, taps do nothing.
     */
    private MyClick click;

    public HomeAdapter(Context context) {
        super(context);
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<HomeDataBean> {
        ImageView ivHead;
        TextView tvName;
        ImageView ivSex;
        TextView tvNotice;
        TextView tvDistance;
        TextView tvTime;
        TextView tvContent;
        GridViewForScrollView gridViewImage;
        FrameLayout flVideo;
        ImageView imgFace;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_home);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tvNotice = itemView.findViewById(R.id.tv_notice);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            gridViewImage = itemView.findViewById(R.id.gridView_image);
            flVideo = itemView.findViewById(R.id.fl_video);
            imgFace = itemView.findViewById(R.id.img_face);
        }

        @Override
        public void setData(final HomeDataBean data) {
            super.setData(data);
            // Captured as final so the row tap below branches on the value this row was bound
            // with.
            final boolean notice = data.is_notice == 2;
            ImageLoad.loadCircle(getContext(), ivHead, data.portrait, R.drawable.ic_default_header);
            tvName.setText(data.name);
            // 公告没有性别（0），图标随之隐藏
            GeneralUtils.setGenderImage(data.gender, ivSex);
            tvNotice.setVisibility(notice ? View.VISIBLE : View.GONE);
            tvDistance.setText(data.distance);
            // 1000L makes the product a long, so a seconds value such as 1700000000 becomes
            // 1700000000000 without overflowing int.
            tvTime.setText(StringUtils.getTimeMin(data.start_time * 1000L));
            tvContent.setText(data.title);

            // 有视频时只显示视频封面，否则显示图片（最多三张）
            flVideo.setVisibility(View.GONE);
            gridViewImage.setVisibility(View.GONE);
            // A non-empty video URL wins even when images are also present.
            if (!TextUtils.isEmpty(data.video)) {
                flVideo.setVisibility(View.VISIBLE);
                ImageLoad.load(getContext(), imgFace, data.video_cover);
                flVideo.setOnClickListener(v -> {
                    if (click != null) {
                        click.play(data.video);
                    }
                });
            } else if (data.image != null && data.image.size() > 0) {
                // Two parallel lists are built. getXs entries feed the grid and getOg entries feed
                // the full-screen viewer, both indexed by the same position.
                ArrayList<String> imgs = new ArrayList<>();
                final ArrayList<String> imgOg = new ArrayList<>();
                for (PicInfo pic : data.image) {
                    imgs.add(pic.getXs());
                    imgOg.add(pic.getOg());
                }
                gridViewImage.setVisibility(View.VISIBLE);
                gridViewImage.setAdapter(new HomeImgAdapter(gridViewImage, imgs, getContext(), 3));
                // Tapping thumbnail n opens ShowImagesDialog over the full list at index n, so the
                // viewer starts at the tapped picture.
                gridViewImage.setOnItemClickListener((parent, view, position, id) ->
                        new ShowImagesDialog(getContext()).setDatas(imgOg).show(position));
            }

            // 位置在点击时读取；MainActivity 用它 getItem（不含头部）
            ivHead.setOnClickListener(v -> {
                if (click != null) {
                    click.onHead(data.announcer_id, getDataPosition());
                }
            });
            itemView.setOnClickListener(v -> {
                if (click == null) {
                    return;
                }
                // Announcements go to onAdds and everything else to onDetail; both receive the
                // bean's id.
                if (notice) {
                    click.onAdds(data.id);
                } else {
                    click.onDetail(data.id);
                }
            });
        }
    }

    /**
     * Callbacks the hosting screen implements for row, avatar, announcement and video taps.
     */
    public interface MyClick {
        void onDetail(String id);

        void onHead(String userId, int position);

        void onAdds(String id);

        void play(String url);
    }
}
