/*
 * Shows two comment list fragments in a pager with a tab strip above it, and the back button
 * closes the screen. The base class uses getContentViewId for the layout, then calls initView to
 * build the pager and initListener to wire the back button.
 */
package com.dw.cqbbj.ui.mine.comment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心评价界面
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {

        initPager();
    }

    @Override
    protected void initData() {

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

    /**
     * The fragment list and the title list are paired by index, so a title added out of order
     * would label the wrong page.
     */
    private void initPager() {
        List<Fragment> mListData = new ArrayList<>();
        List<String> mListStringData = new ArrayList<>();
        mListData.add(new CommentMeFragment()); //评价我的
        mListData.add(new CommentOtherFragment()); //我参与的
        mListStringData.add("评价我的");
        mListStringData.add("我参与的");

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setmFragments(mListData, mListStringData);
        viewPager.setAdapter(adapter);
        viewPager.setCanScroll(true);
        // A limit of 2 covers both pages, so each page keeps its view while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        // This runs after setAdapter so the tab strip has pages to mirror.
        tabLayout.setupWithViewPager(viewPager);
    }
}
