/*
 * Lets the user pick friends from a paged list, starting from the selection the caller passed as
 * the "list" extra, and returns the updated selection when the title bar's menu item is tapped.
 * The presenter sends each page to setFriendsList, which marks rows whose id is already selected
 * before adding them to the adapter. Tapping a row's status flips its selected flag and updates
 * the shared selection list, so picks made on different pages build up in one list. The inherited
 * page counter goes back to 1 on the first load and on refresh, and goes up by one after every
 * non-empty page.
 */
package com.dw.cqbbj.ui.add;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.FindAdapter;
import com.dw.cqbbj.bean.FriendsBean;
import com.dw.cqbbj.presenter.FindCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找好友
 */
public class FindAty extends BaseMvpActivity<FindCollection.View, FindCollection.Presenter> implements FindCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private FindAdapter adapter;
    /**
     * Always 1 here; it is passed both to the adapter and to every friends request.
     */
    int type = 1;
    /**
     * This is the caller's "list" extra. Every toggle adds or removes its row, and it is returned
     * as the result.
     */
    ArrayList<FriendsBean> selectFriends;


    @Override
    public void setFriendsList(List<FriendsBean> data) {
        // After the first answer, loading and errors no longer use the full-page progress and
        // error views.
        isFirst = false;
        // Page 1, from the first load or from a refresh, replaces the rows; later pages append.
        if (page <= 1) {
            adapter.clear();
        }
        if (data != null && data.size() > 0) {
            // Worked example: page 1 arrives with rows, page becomes 2, and when the end of the
            // list comes into view getFriends(type, 2) is requested.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getFriends(type, page);
                }
            });
            // Restores the check marks by id, because each page arrives as new objects that do not
            // match the ones held in selectFriends.
            for (int i = 0; i < data.size(); i++) {
                FriendsBean friendsBean = data.get(i);
                for (int j = 0; j < selectFriends.size(); j++) {
                    if (selectFriends.get(j).getId().equals(friendsBean.getId())) {
                        friendsBean.setSelected(true);
                    }
                }
            }
        } else {
            adapter.showNoMore();
        }
        // Also runs for an empty page, after paging has been stopped with showNoMore.
        adapter.addAll(data);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_find_list;
    }

    @Override
    protected void initData() {
        // The caller has to supply this list: every page and every toggle reads it.
        selectFriends = (ArrayList) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        easyRecyclerView.setAdapter(adapter = new FindAdapter(context, type));
        // Resets the inherited page counter to 1 and requests that page.
        presenter.getFriends(type, page = 1);

        titleBar.setMenuTextColor(getResources().getColor(R.color.colorTextGrayDark));
        titleBar.setMenuText("确定");
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again at page 1, so setFriendsList clears the rows and restores
                // the check marks from selectFriends.
                presenter.getFriends(type, page = 1);
            }
        });
        adapter.setOnHandlerListener(new FindAdapter.OnHandlerListener() {
            @Override
            public void onClickStatus(int position) {
                FriendsBean friendsBean;
                // The position indexes the adapter's full data, which grows as more pages are
                // appended.
                friendsBean = adapter.getAllData().get(position);
                friendsBean.setSelected(!friendsBean.isSelected());

                // Only the toggled friend joins or leaves the selection, so friends chosen earlier
                // on pages not loaded yet stay in the returned list.
                for (int i = selectFriends.size() - 1; i >= 0; i--) {
                    if (selectFriends.get(i).getId().equals(friendsBean.getId())) {
                        selectFriends.remove(i);
                    }
                }
                if (friendsBean.isSelected()) {
                    // The row object itself is stored, so the returned list holds the current
                    // entry for that friend.
                    selectFriends.add(friendsBean);
                }
                // Redraws all rows so the changed check mark shows.
                adapter.notifyDataSetChanged();
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                Intent intent = new Intent();
                // The same list object that arrived in the launch intent is put back under the
                // same key, with every change made here.
                intent.putExtra("list", selectFriends);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }


    @Override
    public void showLoading() {
        // Later loads show only the refresh spinner.
        if (isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the refresh spinner after each request, whatever the outcome.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only a failure before any page has loaded replaces the list with the error view.
        if (isFirst)
            easyRecyclerView.showError();
    }

    @Override
    public FindCollection.Presenter initPresenter() {
        return new FindCollection.Presenter();
    }
}
