/*
 * Hosts three message tabs in a NoScrollViewPager: two MessageListFragment pages for types 1 and
 * 2, and a SessionListFragment. The read-all button maps the current page to a message type and
 * asks the presenter to mark it viewed. The presenter's readAllMessage callback is passed to the
 * list fragment at index type minus one. setPoint rewrites the first two tab titles with unread
 * counts. The other view callbacks are left empty.
 */
package com.dw.cqbbj.ui.mine.message;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.MessageBean;
import com.dw.cqbbj.bean.MessageDetailBean;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.presenter.MessageCollection;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.widget.NoScrollViewPager;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息中心：系统消息、订单消息（MessageListFragment 类型 1、2）和聊天消息（云信会话，MessageCollection.IM）；
 * “全部已读”标记当前标签的全部消息
 */
public class MessageActivity extends BaseMvpActivity<MessageCollection.View, MessageCollection.Presenter> implements MessageCollection.View {

    /**
     * The order of these titles must match the order of the fragments; setTabText picks a title by
     * tab position.
     */
    private static final String[] TITLES = {"系统消息", "订单消息", "聊天消息"};

    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    /**
     * Index 0 holds type 1 and index 1 holds type 2; readAllMessage relies on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    /**
     * The result is set here, before anything is read, so returning by any path reports RESULT_OK.
     */
    @Override
    protected void initData() {
        // 在这里看过的消息会改变未读数，返回时让个人中心刷新
        setResult(RESULT_OK);
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // This layout hides the read-all button by default, so it is shown here.
        findViewById(R.id.tv_readAll).setVisibility(View.VISIBLE);

        fragments.add(MessageListFragment.newInstance(1).setActivity(this));
        fragments.add(MessageListFragment.newInstance(2).setActivity(this));
        fragments.add(new SessionListFragment());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setmFragments(fragments, Arrays.asList(TITLES));
        viewPager.setAdapter(adapter);
        // Swiping between tabs is switched on here.
        viewPager.setCanScroll(true);
        // 三页都保留，切换时不重新加载
        viewPager.setOffscreenPageLimit(2);
        // This creates the tabs from the adapter's titles; before it runs, getTabAt returns null,
        // which setTabText checks for.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(v -> backHelper.backward());
        findViewById(R.id.tv_readAll).setOnClickListener(v -> {
            int page = viewPager.getCurrentItem();
            // Page 0 sends type 1, page 1 sends type 2, and page 2 sends MessageCollection.IM
            // instead of 3.
            presenter.viewedBatch(page == 2 ? MessageCollection.IM : page + 1);
        });
    }

    @Override
    public MessageCollection.Presenter initPresenter() {
        return new MessageCollection.Presenter();
    }

    /**
     * 服务器已标记该类型全部已读，让对应标签刷新列表和未读数
     */
    @Override
    public void readAllMessage(int type) {
        ((MessageListFragment) fragments.get(type - 1)).readAllMessage(type);
    }

    // 列表、详情、删除和未读数由各标签自己处理
    @Override
    public void setMesageLsit(List<MessageBean> dataList) {
    }

    @Override
    public void setDetail(MessageDetailBean data) {
    }

    @Override
    public void delete(MessageBean data) {
    }

    @Override
    public void setUserInfo(UserInfoBean data) {
    }

    /**
     * 在标签上显示未读数，例如 “系统消息(3)”；0 时只显示标题
     */
    public void setPoint(int systemUnread, int orderUnread) {
        // Only the system and order tabs show counts; the chat tab title never changes here.
        setTabText(0, systemUnread);
        setTabText(1, orderUnread);
    }

    private void setTabText(int position, int unread) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            // A count of zero or less shows the bare title.
            tab.setText(unread > 0 ? TITLES[position] + "(" + unread + ")" : TITLES[position]);
        }
    }
}
