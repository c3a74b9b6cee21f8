/*
 * Binds HomeDataBean items to rows from item_other_needs and picks one of three media states for
 * each row. A row shows a video cover when video is non-empty, a thumbnail grid when there are
 * images, or neither. Taps go to the single MyClick set through setClick, which every row shares.
 * The whole row asks for details by id, and the cover asks to play the video URL. A thumbnail
 * opens a full-size image viewer directly, without going through MyClick. While click is null, row
 * and cover taps do nothing.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.HomeDataBean;
import com.dw.cqbbj.util.GeneralUtils;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.StringUtils;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;

import java.util.ArrayList;

/**
 * Needs posted by another member: title, status, video cover or image grid, time and distance.
 */
public class OtherNeedsAdapter extends EasyRecyclerAdapter<HomeDataBean> {

    public OtherNeedsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NeedsViewHolder(parent);
    }

    class NeedsViewHolder extends BaseViewHolder<HomeDataBean> {
        TextView tvTitle, tvStatus, tvTime, tvDistance;
        GridViewForScrollView gridViewImage;
        View flVideo;
        ImageView imgFace;

        public NeedsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_other_needs);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDistance = itemView.findViewById(R.id.tv_distance);
            gridViewImage = itemView.findViewById(R.id.gridView_image);
            flVideo = itemView.findViewById(R.id.fl_video);
            imgFace = itemView.findViewById(R.id.img_face);
        }

        @Override
        public void setData(final HomeDataBean data) {
            super.setData(data);
            tvTitle.setText(data.title);
            // GeneralUtils maps the numeric status to its label, and the color below uses the same
            // number.
            tvStatus.setText(GeneralUtils.getOrderStatusText(data.status));
            // 6（关闭）及以上灰色
            tvStatus.setTextColor(ContextCompat.getColor(getContext(),
                    data.status >= 6 ? R.color.colorTextGray : R.color.colorAccent));
            // start_time is multiplied by 1000L to get milliseconds in long arithmetic. For
            // example, 1600000000 becomes 1600000000000, a value that would overflow an int.
            tvTime.setText(StringUtils.getTimeMin(data.start_time * 1000L));
            tvDistance.setText(data.distance);
            // 有视频时只显示封面，否则显示图片（最多 3 张）
            if (!TextUtils.isEmpty(data.video)) {
                gridViewImage.setVisibility(View.GONE);
                flVideo.setVisibility(View.VISIBLE);
                ImageLoad.load(getContext(), imgFace, data.video_cover);
                imgFace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click != null) click.play(data.video);
                    }
                });
            } else if (data.image != null && data.image.size() > 0) {
                flVideo.setVisibility(View.GONE);
                // The two lists are kept in the same order. The small getXs URLs feed the grid and
                // the original getOg URLs feed the viewer, so a tapped grid position opens the
                // matching original.
                final ArrayList<String> imgs = new ArrayList<>();
                final ArrayList<String> imgOg = new ArrayList<>();
                for (int i = 0; i < data.image.size(); i++) {
                    imgs.add(data.image.get(i).getXs());
                    imgOg.add(data.image.get(i).getOg());
                }
                gridViewImage.setVisibility(View.VISIBLE);
                // A new HomeImgAdapter is set on each bind, replacing the one from the row's
                // previous item.
                gridViewImage.setAdapter(new HomeImgAdapter(gridViewImage, imgs, getContext(), 3));
                gridViewImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens the viewer over the full-size list, starting at the tapped
                        // position.
                        new ShowImagesDialog(getContext()).setDatas(imgOg).show(position);
                    }
                });
            } else {
                flVideo.setVisibility(View.GONE);
                gridViewImage.setVisibility(View.GONE);
            }
            // Rebound on every bind, so a recycled row reports the current item's id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) click.onDetail(data.id);
                }
            });
        }
    }

    /**
     * Shared by all rows and read at tap time, so a setClick made after binding still takes
     * effect.
     */
    private MyClick click;

    public void setClick(MyClick click) {
        this.click = click;
    }

    public interface MyClick {
        void onDetail(String id);

        void play(String url);
    }
}
