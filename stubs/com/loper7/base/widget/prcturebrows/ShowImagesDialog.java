package com.loper7.base.widget.prcturebrows;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.loper7.base.utils.img.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the loper7 base library: a full-screen viewer of image URLs, one per page; a tap
 * closes it.
 */
public class ShowImagesDialog extends Dialog {
    private final ViewPager pager;
    private List<String> urls = new ArrayList<>();

    public ShowImagesDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pager = new ViewPager(context);
        setContentView(pager);
    }

    public ShowImagesDialog setDatas(List<String> urls) {
        this.urls = urls;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ShowImagesDialog.this.urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                ImageLoad.load(getContext(), image, ShowImagesDialog.this.urls.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    /**
     * 从第 position 张开始显示
     */
    public void show(int position) {
        pager.setCurrentItem(position, false);
        show();
    }
}
