/*
 * Shows a list of users in one of two modes: those the user follows (FOCUS) or the user's fans
 * (FANS), chosen by the "type" intent extra. initData reads the mode before initView builds the
 * list and asks the presenter for page 1. The presenter answers through setFriendsList, which adds
 * each page and arms a load-more callback for the next one. The inherited page counter is shared
 * by refresh, load-more, returning from the detail screen and follow changes, and each reset to 1
 * makes the next result replace the list. Follow and unfollow taps go through the presenter and
 * return in collection, which updates the row and sets RESULT_OK.
 */
package com.dw.cqbbj.ui.mine.friend;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.MyFriendsAdapter;
import com.dw.cqbbj.bean.FriendsBean;
import com.dw.cqbbj.presenter.FriendsCollection;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

/**
 * 描述:好友列表界面（粉丝/关注）
 */
public class FriendsActivity extends BaseMvpActivity<FriendsCollection.View, FriendsCollection.Presenter> implements FriendsCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private MyFriendsAdapter adapter;

    public static final int FOCUS = 1;//我的关注
    public static final int FANS = 2; //我的粉丝
    /**
     * Defaults to FOCUS, and any value other than FOCUS is shown as the fans list, with the fans
     * title and empty view.
     */
    private int type = FOCUS;             //默认显示我的关注列表

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // A missing extra falls back to FOCUS.
        type = getIntent().getIntExtra("type", FOCUS);
    }

    @Override
    protected void initView() {
        titleBar.setTitleText(type == FOCUS ? "我的关注" : "我的粉丝");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if (type == FOCUS) {
            easyRecyclerView.setEmptyView(new EmptyView(context, R.mipmap.ic_empty_focus, "您还没有关注其他人"));
        } else {
            easyRecyclerView.setEmptyView(new EmptyView(context, R.mipmap.ic_empty_fans, "您还没有粉丝"));
        }
        easyRecyclerView.setAdapter(adapter = new MyFriendsAdapter(context, type));
        // Assigning page = 1 inline makes setFriendsList clear the adapter before adding the
        // result.
        presenter.getFriends(type, page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getFriends(type, page = 1);
            }
        });

        adapter.setOnHandlerListener(new MyFriendsAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                //跳转查看详情
                Intent intent = new Intent(context, OtherInfoAty.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                backHelper.forward(intent, 0);
            }

            @Override
            public void onClickStatus(int position) {
                // Calls the inherited loader directly, because this class's own showLoading only
                // shows list progress during the first load.
                FriendsActivity.super.showLoading();
                // Every followed row is unfollowed on tap. A fan with mutual_concern 1 is already
                // followed back, as set in collection, so it is unfollowed too, and any other fan
                // is followed.
                if (type == FOCUS) {
                    presenter.disCollection(adapter.getItem(position));
                } else if (type == FANS && adapter.getItem(position).getMutual_concern() == 1) {
                    presenter.disCollection(adapter.getItem(position));
                } else {
                    presenter.collection(adapter.getItem(position));
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads from page 1 to show changes made on the detail screen.
        if (resultCode == RESULT_OK) {
            presenter.getFriends(type, page = 1);
        }
    }

    @Override
    public void setFriendsList(List<FriendsBean> data) {
        isFirst = false;
        // Only a page-1 result clears old rows, so a refresh replaces the list while load-more
        // appends.
        if (page <= 1)
            adapter.clear();
        if (data != null && data.size() > 0) {
            // The page only advances on a non-empty result. For example, page 1 returning 10 rows
            // sets page to 2, so load-more asks for page 2, while an empty result shows "no more"
            // instead.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Reads page when the callback fires, not when it was registered.
                    presenter.getFriends(type, page);
                }
            });
        } else {
            adapter.showNoMore();
        }
        adapter.addAll(data);
    }

    @Override
    public void collection(int status, FriendsBean friend) {
        // Tells the opener something changed, as onActivityResult here does for the detail screen.
        setResult(RESULT_OK);
        // Status 1 removes the row in FOCUS mode and marks the fan as not followed back (2) in
        // FANS mode. Any other status marks the fan as mutually followed (1).
        if (status == 1) {
            if (type == FOCUS) {
                adapter.remove(friend);
            } else {
                friend.setMutual_concern(2);
            }
        } else {
            friend.setMutual_concern(1);
        }
        adapter.notifyDataSetChanged();
        // Once the last row is removed, page 1 is reloaded so the empty view or fresh server data
        // appears.
        if (adapter.getCount() <= 0) {
            presenter.getFriends(type, page = 1);
        }
    }

    @Override
    public FriendsCollection.Presenter initPresenter() {
        return new FriendsCollection.Presenter();
    }

    @Override
    public void showLoading() {
        // Progress shows only before the first result. Later loads show the swipe-refresh spinner.
        if (isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner after every request, whether it came from a refresh or not.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The error view replaces the list only if nothing has loaded yet.
        if (isFirst)
            easyRecyclerView.showError();
    }
}
