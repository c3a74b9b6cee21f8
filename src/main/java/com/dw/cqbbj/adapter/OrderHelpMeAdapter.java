/*
 * Lists orders in the same row layout as OrderHelpAdapter but with the publisher block hidden and
 * a running countdown on orders whose status is 1. The holder binds views in its constructor and
 * refills them in setData on every reuse. Row, video-cover and publisher taps go to the adapter's
 * single OnHandlerListener, read at click time, while image taps open a full-size viewer directly.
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

public class OrderHelpMeAdapter extends EasyRecyclerAdapter<OrderBean> {


    public OrderHelpMeAdapter(Context context) {
        super(context);
    }

    /**
     * The same holder is used for every view type.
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
         * Because holders are reused between orders, every varying view is set again here, and the
         * countdown is either started or stopped on each call.
         */
        @Override
        public void setData(final OrderBean data) {
            super.setData(data);
            tvOrderNumber.setText("订单号：" + data.getCode());
            // With the block hidden, the publisher name, distance, gender and portrait are never
            // filled in this list.
            linearPublisherInfo.setVisibility(View.GONE);

            tvOrderContent.setText(data.getTitle());

            // Statuses of 6 and above are gray and lower ones use the accent color; for example,
            // status 2 gets accent and status 6 gets gray.
            tvOrderStatus.setTextColor(data.getStatus() >= 6 ? ContextCompat.getColor(getContext(),R.color.colorTextGray) : ContextCompat.getColor(getContext(),R.color.colorAccent));


            // Seconds are scaled to milliseconds, and the 1000L operand keeps the multiplication
            // in long arithmetic.
            tvOrderTime.setText(StringUtils.getTimeMin(data.getStart_time() * 1000L));

            // For status 1, a fixed label plus a countdown to expire_time is shown. expire_time is
            // a seconds string, so "90" becomes 90000 ms. A null or non-numeric value makes
            // Long.parseLong throw.
            if(data.getStatus()==1){
                tvOrderStatus.setTextValue("待支付")
                        .setTimestamp(Long.parseLong(data.getExpire_time()) * 1000L,"（mm:ss）")
                        .start();
            }else {
                // Stops any countdown begun when this reused holder showed a status-1 order, and
                // only then sets the plain status text.
                tvOrderStatus.stop();
                tvOrderStatus.setText(GeneralUtils.getOrderStatusText(data.getStatus()));
            }
            // Reset so that a holder that last showed a video does not keep the frame for an order
            // without one.
            flVideo.setVisibility(View.GONE);

            // A non-empty video takes precedence: the grid is hidden and a cover tap passes the
            // video string to play.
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
                // A null list hides the grid, while an empty list shows an empty grid.
                if (data.getImage() != null) {
                    ArrayList<String> imgs = new ArrayList<>();
                    ArrayList<String> imgOg = new ArrayList<>();
                    // Fills parallel lists from getXs and getOg, so the tapped grid position
                    // selects the matching getOg entry in the viewer.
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

            // Replaced on each bind, and the data position is read when the tap happens.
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
         * The three publisher views share one event carrying the row's data position. The view
         * binding wires this method.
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
     * Read by every holder at click time. While it is null, taps are ignored.
     */
    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Positions are data positions from getDataPosition, and play receives the order's video
     * string.
     */
    public interface OnHandlerListener {

        void onClick(int position);

        void onClickPublisher(int position);

        void play(String url);
    }
}
