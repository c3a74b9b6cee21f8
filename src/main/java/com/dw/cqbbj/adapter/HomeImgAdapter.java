/*
 * Feeds image URLs into a GridView as square thumbnails, optionally capped at maxSize cells with a
 * "+N" count on the last cell. The constructor sets one column for a single image and three
 * otherwise. getView then sizes each cell to match that column count and loads the image for its
 * position.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.cqbbj.R;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.img.ImageLoad;

import java.util.List;

public class HomeImgAdapter extends BaseAdapter {

    List<String> list;
    Context context;
    /**
     * A value of 0 or less means no cap.
     */
    int maxSize = 0;
    GridView gridView;

    public HomeImgAdapter(GridView gridView, List<String> list, Context context, int maxSize) {
        this.list = list;
        this.context = context;
        this.maxSize = maxSize;
        this.gridView = gridView;
        gridView.setNumColumns(list.size() > 1 ? 3 : 1);
    }

    @Override
    public int getCount() {
        // When capped, the shown count is the smaller of the list size and maxSize. For example, 5
        // URLs with maxSize 3 show 3 cells, while maxSize 0 shows all 5.
        return maxSize > 0 ? (list.size() < maxSize ? list.size() : maxSize) : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_img, null);
        ImageView img = view.findViewById(R.id.img);
        TextView more = view.findViewById(R.id.tv_more);
        FrameLayout frameLayout = view.findViewById(R.id.frame_image);
        // A single image takes a square of window width minus 174dp. The cast below requires the
        // frame to sit inside a LinearLayout.
        if (list.size() <= 1) {
            int witdh = DisplayUtil.getWindowWidth(context) - DisplayUtil.dip2px(context, 174);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            params.width = witdh;
            params.height = witdh;
            frameLayout.setLayoutParams(params);
        } else {
            // Three squares share the width left after 94dp. On a 1080px screen at density 3, that
            // is (1080 - 282) / 3 = 266px each.
            int witdh = (DisplayUtil.getWindowWidth(context) - DisplayUtil.dip2px(context, 94)) / 3;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
            params.width = witdh;
            params.height = witdh;
            frameLayout.setLayoutParams(params);

        }

        ImageLoad.load(context, img, list.get(position));
        if (maxSize > 0) {
            // Only the last shown cell gets the overflow label. With 7 URLs and maxSize 3, cells 0
            // to 2 are shown and cell 2 reads "+4".
            if (position >= maxSize - 1 && list.size() > maxSize) {
                more.setVisibility(View.VISIBLE);
                more.setText("+" + (list.size() - maxSize));
            } else {
                more.setVisibility(View.GONE);
            }
        } else {
            more.setVisibility(View.GONE);
        }
        return view;
    }


}
