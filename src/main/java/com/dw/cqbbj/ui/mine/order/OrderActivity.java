/*
 * Hosts the user's orders as two swipeable tabs, each backed by its own fragment. It also lets a
 * JZVideoPlayer video take the back press first and releases all videos when the screen pauses.
 */
package com.dw.cqbbj.ui.mine.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.dw.cqbbj.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：我的订单
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initPager();
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backHelper.backward();
            }
        });
    }

    private void initPager() {
        List<Fragment> fragments = new ArrayList<>();
        // Titles are matched to fragments by index, so the first tab shows OrderHelpFragment and
        // the second shows OrderHelpMeFragment.
        List<String> titles = new ArrayList<>();
        fragments.add(OrderHelpFragment.newInstance());
        fragments.add(OrderHelpMeFragment.newInstance());

        titles.add("我帮");
        titles.add("帮我");
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setmFragments(fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setCanScroll(true);
        // A limit of 2 covers both pages, so neither fragment's view is torn down when switching
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when JZVideoPlayer.backPress returns false, that is, when the
        // player did not take the press itself.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops any video started in a tab once the screen leaves the
        // foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
