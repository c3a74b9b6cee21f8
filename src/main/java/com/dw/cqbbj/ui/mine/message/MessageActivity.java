package com.dw.cqbbj.ui.mine.message;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dw.cqbbj.R;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息中心：系统消息、订单消息（MessageListFragment 类型 1、2）和聊天消息（云信会话）
 */
public class MessageActivity extends BaseActivity {

    private static final String[] TITLES = {"系统消息", "订单消息", "聊天消息"};

    private TabLayout tabLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        // 在这里看过的消息会改变未读数，返回时让个人中心刷新
        setResult(RESULT_OK);
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        NoScrollViewPager viewPager = findViewById(R.id.viewPager);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageListFragment.newInstance(1).setActivity(this));
        fragments.add(MessageListFragment.newInstance(2).setActivity(this));
        fragments.add(new SessionListFragment());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setmFragments(fragments, Arrays.asList(TITLES));
        viewPager.setAdapter(adapter);
        viewPager.setCanScroll(true);
        // 三页都保留，切换时不重新加载
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(v -> backHelper.backward());
    }

    /**
     * 在标签上显示未读数，例如 “系统消息(3)”；0 时只显示标题
     */
    public void setPoint(int systemUnread, int orderUnread) {
        setTabText(0, systemUnread);
        setTabText(1, orderUnread);
    }

    private void setTabText(int position, int unread) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.setText(unread > 0 ? TITLES[position] + "(" + unread + ")" : TITLES[position]);
        }
    }
}
