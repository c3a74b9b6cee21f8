package com.loper7.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.BackHelper;

/**
 * Stand-in for the loper7 base library: the splash and guide screen, its layout built in code
 * (splash image under a background and a foreground guide banner). onCreate runs init() and
 * processLogic(), then shows the guide; reaching the last guide page or a tap on a page ends
 * it and next() is called. Without guide pages next() is called at once.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    protected Context context;
    protected BackHelper backHelper;
    protected ImageView imageSplash;
    protected Banner mBackgroundBanner;
    protected Banner mForegroundBanner;
    private boolean ended;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        backHelper = new BackHelper(this);
        AppManager.getAppManager().addActivity(this);

        FrameLayout root = new FrameLayout(this);
        imageSplash = new ImageView(this);
        imageSplash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mBackgroundBanner = new Banner(this);
        mForegroundBanner = new Banner(this);
        root.addView(imageSplash, new FrameLayout.LayoutParams(-1, -1));
        root.addView(mBackgroundBanner, new FrameLayout.LayoutParams(-1, -1));
        root.addView(mForegroundBanner, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);

        init();
        processLogic();

        final int count = mForegroundBanner.pages.length;
        if (count == 0) {
            endGuide();
            return;
        }
        mForegroundBanner.setOnClickListener(v -> endGuide());
        mForegroundBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mBackgroundBanner.setCurrentItem(position, false);
                if (position == count - 1) {
                    endGuide();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    private void endGuide() {
        if (!ended) {
            ended = true;
            next();
        }
    }

    protected abstract void next();

    protected abstract void processLogic();

    protected abstract void init();

    /**
     * 引导页：一页一张图
     */
    public static class Banner extends ViewPager {
        private int[] pages = new int[0];
        private ImageView.ScaleType scaleType;

        public Banner(Context context) {
            super(context);
        }

        /**
         * size 不使用，可为 null
         */
        public void setData(Object size, ImageView.ScaleType scaleType, int... drawableRes) {
            this.pages = drawableRes;
            this.scaleType = scaleType;
            setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return pages.length;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView image = new ImageView(container.getContext());
                    image.setScaleType(Banner.this.scaleType);
                    image.setImageResource(pages[position]);
                    image.setOnClickListener(v -> Banner.this.performClick());
                    container.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
        }
    }
}
