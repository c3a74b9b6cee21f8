/*
 * Lists orders as rows showing order number, publisher details, title, status, start time, and
 * either a video cover or an image grid. Each holder binds its views once in its constructor and
 * refills them in setData every time the row is reused. Row, publisher and video-cover taps go to
 * the adapter's single OnHandlerListener, which is read at click time. Because of that, a listener
 * set after rows are bound still gets events. Image taps open a full-size viewer directly.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.OrderBean;
import com.dw.cqbbj.util.GeneralUtils;
import com.dw.cqbbj.weight.CountdownTextView;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.StringUtils;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;

import java.util.ArrayList;

public class OrderHelpAdapter extends EasyRecyclerAdapter<OrderBean> {

    public OrderHelpAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every row uses the item_order_list layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<OrderBean> {

        @BindView(R.id.tv_orderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.iv_publisherHead)
        ImageView ivPublisherHead;
        @BindView(R.id.tv_publisherName)
        TextView tvPublisherName;
        @BindView(R.id.iv_publisherSex)
        ImageView ivPublisherSex;
        @BindView(R.id.tv_publisherDistance)
        TextView tvPublisherDistance;
        @BindView(R.id.linear_publisherInfo)
        LinearLayout linearPublisherInfo;
        @BindView(R.id.tv_orderContent)
        TextView tvOrderContent;
        @BindView(R.id.gridView_image)
        GridViewForScrollView gridViewImage;
        @BindView(R.id.tv_orderStatus)
        CountdownTextView tvOrderStatus;
        @BindView(R.id.tv_orderTime)
        TextView tvOrderTime;
        @BindView(R.id.img_face)
        ImageView imgFace;
        @BindView(R.id.fl_video)
        FrameLayout flVideo;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_order_list);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so every view whose state differs between orders is set again on
         * each call, including visibilities that are reset to a known value.
         */
        @Override
        public void setData(final OrderBean data) {
            super.setData(data);
            tvOrderNumber.setText("订单号：" + data.getCode());
            tvPublisherName.setText(data.getName());
            tvPublisherDistance.setText(data.getDistance());
            GeneralUtils.setGenderImage(data.getGender(),ivPublisherSex);
            ImageLoad.loadCircle(getContext(), ivPublisherHead, data.getPortrait(), R.drawable.ic_default_header);
            // In this list the publisher block is always visible.
            linearPublisherInfo.setVisibility(View.VISIBLE);

            tvOrderContent.setText(data.getTitle());

            tvOrderStatus.setText(GeneralUtils.getOrderStatusText(data.getStatus()));
            // Statuses of 6 and above are drawn gray and lower ones in the accent color; for
            // example, status 5 gets accent and status 7 gets gray.
            tvOrderStatus.setTextColor(data.getStatus() >= 6 ? ContextCompat.getColor(getContext(),R.color.colorTextGray) : ContextCompat.getColor(getContext(),R.color.colorAccent));

            // Start time is in seconds and is scaled to milliseconds. The 1000L operand forces
            // long arithmetic, so 2,000,000,000 seconds gives 2,000,000,000,000 ms without int
            // overflow.
            tvOrderTime.setText(StringUtils.getTimeMin(data.getStart_time() * 1000L));
            // Hidden first so that a reused row that last showed a video does not keep the frame
            // when this order has none.
            flVideo.setVisibility(View.GONE);

            // A non-empty video takes precedence over images: the grid is hidden, only the cover
            // is shown, and tapping the cover hands the video URL to play.
            if(!TextUtils.isEmpty(data.getVideo())){
                gridViewImage.setVisibility(View.GONE);
                flVideo.setVisibility(View.VISIBLE);
                ImageLoad.load(getContext(), imgFace,data.getVideo_cover());
                imgFace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onHandlerListener != null) {
                            onHandlerListener.play(data.getVideo());
                        }
                    }
                });
            }else {
                // A null image list hides the grid. An empty list still shows the grid, just with
                // no items.
                if (data.getImage() != null) {
                    ArrayList<String> imgs = new ArrayList<>();
                    ArrayList<String> imgOg = new ArrayList<>();
                    // Builds two parallel lists, with getXs values for the grid and getOg values
                    // for the viewer, so a tapped grid position indexes the matching getOg entry.
                    for (int i = 0; i < data.getImage().size(); i++) {
                        imgs.add(data.getImage().get(i).getXs());
                        imgOg.add(data.getImage().get(i).getOg());
                    }
                    gridViewImage.setVisibility(View.VISIBLE);
                    gridViewImage.setAdapter(new HomeImgAdapter(gridViewImage, imgs, getContext(), 3));
                    gridViewImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            new ShowImagesDialog(getContext()).setDatas(imgOg).show(position);
                        }
                    });
                } else {
                    gridViewImage.setVisibility(View.GONE);
                }
            }

            // The listener is replaced on every bind, and getDataPosition is read at click time,
            // so it reflects the row's current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandlerListener != null) {
                        onHandlerListener.onClick(getDataPosition());
                    }
                }
            });
        }

        /**
         * All three publisher views report the same event, the row's data position, to
         * onClickPublisher. The view binding attaches this method, not setData.
         */
        @OnClick({R.id.iv_publisherHead, R.id.tv_publisherName, R.id.iv_publisherSex})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_publisherHead:
                case R.id.tv_publisherName:
                case R.id.iv_publisherSex:
                    if (onHandlerListener != null) {
                        onHandlerListener.onClickPublisher(getDataPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Shared by every holder of this adapter. It may be null, in which case each tap does nothing.
     */
    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * onClick and onClickPublisher receive data positions from getDataPosition, and play receives
     * the order's video string.
     */
    public interface OnHandlerListener {

        void onClick(int position);

        void onClickPublisher(int position);

        void play(String url);
    }
}
