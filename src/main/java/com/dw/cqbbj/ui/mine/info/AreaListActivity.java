/*
 * Lets the user pick a region level by level, with up to maxChoose levels (at most 3) and one tab
 * per level. Each tab stores its chosen AreaBean as its tag. getNowPid takes the parent id from
 * the previous tab's tag and also records the level in nowChoose, which setAreaList later uses to
 * place the tab, so it must run before each presenter request. Picking an item fills the current
 * tab and loads the next level. At the last level, all tab tags are returned as the "areas" extra
 * with RESULT_OK. Selecting an earlier tab resets it and drops the tabs after it.
 */
package com.dw.cqbbj.ui.mine.info;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.AreaListAdapter;
import com.dw.cqbbj.bean.AreaBean;
import com.dw.cqbbj.presenter.UserInfoCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.BackHelper;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:地区选择列表结果
 */
public class AreaListActivity extends BaseMvpActivity<UserInfoCollection.View, UserInfoCollection.Presenter> implements UserInfoCollection.View {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.areaList_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private AreaListAdapter adapter;

    /**
     * maxChoose is the number of levels; nowChoose is the zero-based index of the tab being
     * filled.
     */
    private int maxChoose = 3;
    private int nowChoose = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_area_list;
    }

    @Override
    protected void initData() {
        // Values above 3 are clamped to 3, and lower values pass through unchanged. For example,
        // max 5 becomes 3 and max 2 stays 2.
        maxChoose = getIntent().getIntExtra("max", 3) <= 3 ? getIntent().getIntExtra("max", 3) : 3;
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 0.6f), DisplayUtil.dip2px(context, 16.0f), 0));
        easyRecyclerView.setAdapter(adapter = new AreaListAdapter(context));
        // Level 0 has no previous tab, so the request uses pid "0".
        presenter.getAreaList(getNowPid(nowChoose = 0));
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getAreaList(getNowPid(nowChoose));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setText("请选择");
                // Clearing the tag makes this level unchosen again.
                tab.setTag(null);
                // Removes every tab after this one, from the highest index down so the indices
                // stay valid. For example, with 3 tabs and position 0 selected, size is 2, so tab
                // 2 is removed and then tab 1.
                int size = tabLayout.getTabCount() - (tab.getPosition() + 1);
                for (int i = size; i > 0; i--) {
                    tabLayout.removeTabAt(tab.getPosition() + i);
                }
                easyRecyclerView.showProgress();
                // getNowPid also moves nowChoose to this tab's level.
                presenter.getAreaList(getNowPid(tab.getPosition()));
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps nowChoose on an existing tab before it is written to.
                if (nowChoose >= tabLayout.getTabCount()) {
                    nowChoose--;
                }
                tabLayout.getTabAt(nowChoose).setText(adapter.getItem(position).getName());
                tabLayout.getTabAt(nowChoose).setTag(adapter.getItem(position));
                // With maxChoose 3, picks at levels 0 and 1 load the next level, and a pick at
                // level 2 finishes.
                if (nowChoose < maxChoose - 1) {
                    easyRecyclerView.showProgress();
                    presenter.getAreaList(getNowPid(++nowChoose));
                } else {
                    List<AreaBean> areas = new ArrayList<>();
                    // Finishes only if there is a tab for every level, then gathers every tab's
                    // tag in order.
                    if (tabLayout.getTabCount() > maxChoose - 1) {
                        for (int i = 0; i < tabLayout.getTabCount(); i++) {
                            AreaBean area = (AreaBean) tabLayout.getTabAt(i).getTag();
                            areas.add(area);
                        }
                        // Sends the launching intent back as the result.
                        Intent intent = getIntent();
                        intent.putExtra("areas", (Serializable) areas);
                        setResult(RESULT_OK, intent);
                        backHelper.backward();
                    }
                }
            }
        });
    }

    @Override
    public void setAreaList(List<AreaBean> data) {
        isFirst = false;
        // Each level's list replaces the previous one; there is no paging.
        adapter.clear();
        adapter.addAll(data);
        // The first result for a new level adds a selected "请选择" tab at nowChoose.
        if (tabLayout.getTabAt(nowChoose) == null)
            tabLayout.addTab(tabLayout.newTab().setText("请选择"), nowChoose, true);
    }

    /**
     * Nothing to do here for this screen; both methods belong to the shared view contract.
     */
    @Override
    public void editUserInfoSuccess() {
    }

    @Override
    public void uploadPortraitSuccess() {
    }

    @Override
    public UserInfoCollection.Presenter initPresenter() {
        return new UserInfoCollection.Presenter();
    }

    @Override
    public void showLoading() {
        if (isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        if (isFirst)
            easyRecyclerView.showError();
    }

    //根据tabLayout的个数判断
    private String getNowPid(int nowChoose) {
        // A level past the tab count is pulled back by one. For example, with 2 tabs, level 3
        // becomes 2.
        if (nowChoose > tabLayout.getTabCount() && nowChoose > 1) {
            nowChoose--;
        }
        this.nowChoose = nowChoose;
        String pid = "0";
        if (nowChoose > 0) {
            AreaBean areaBean;
            // If there is no previous tab, the request falls back to pid "0".
            try {
                areaBean = (AreaBean) tabLayout.getTabAt(nowChoose - 1).getTag();
            } catch (Exception e) {
                return pid;
            }
            pid = areaBean.getId();
        }
        return pid;
    }

    /**
     * Both launchers pass the level count and request code; the picked areas come back as the
     * result.
     */
    public static void start(Activity activity, int request, int maxChoose) {
        Intent intent = new Intent(activity, AreaListActivity.class);
        intent.putExtra("max", maxChoose);
        activity.startActivityForResult(intent, request);
    }

    public static void start(BackHelper backHelper, int request, int maxChoose) {
        Intent intent = new Intent(backHelper.getContext(), AreaListActivity.class);
        intent.putExtra("max", maxChoose);
        backHelper.forward(intent, request);
    }
}
