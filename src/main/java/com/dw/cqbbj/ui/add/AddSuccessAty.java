/*
 * Shows the screen after a post is published, listing friends who can be told about it and letting
 * the user notify each one or open their profile. The post id from the launching intent drives
 * both the friend list request and every notify call, and the presenter answers through getFriends
 * and find. If the logged-in user's authentication status is NOT or NOT_PASS, a dialog first
 * offers to open the real-name authentication screen. The inherited isFirst flag decides whether
 * loading and errors use the list's full-page progress and error views or only the pull-to-refresh
 * spinner.
 */
package com.dw.cqbbj.ui.add;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dw.cqbbj.Constants;
import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.NotifyFriendAdapter;
import com.dw.cqbbj.bean.NeedsFriend;
import com.dw.cqbbj.presenter.FindCollection;
import com.dw.cqbbj.ui.mine.info.AuthenticationActivity;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.weight.AlertDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

/**
 * 发布成功，通知好友
 */
public class AddSuccessAty extends BaseMvpActivity<FindCollection.SuccessView, FindCollection.SuccessPresenter> implements FindCollection.SuccessView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    String id;
    NotifyFriendAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_success;
    }

    @Override
    protected void initData() {
        // The post id is kept for the whole screen, because the first load, every refresh and
        // every notify call send it to the presenter.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        // The authentication prompt is only shown, not enforced: the list still loads below the
        // dialog.
        if (LoginManager.getInstance().getLogin().getAuth() == Constants.AuthenticationStatus.NOT || LoginManager.getInstance().getLogin().getAuth() == Constants.AuthenticationStatus.NOT_PASS) {
            showDialog();
        }
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder), 1, DisplayUtil.dip2px(context, 16), 0));
        // The adapter is created here, so initListener, which attaches the click callbacks to it,
        // must run after initView.
        easyRecyclerView.setAdapter(adapter = new NotifyFriendAdapter(this));
        // First load; the presenter's answer arrives in getFriends.
        presenter.getFriends(id);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getFriends(id);
            }
        });
        adapter.setClick(new NotifyFriendAdapter.MyClick() {
            @Override
            public void onNotice(NeedsFriend data) {
                // Notifies one friend about this post; on success the presenter hands the same
                // NeedsFriend object back through find.
                presenter.notify(id, data);
            }

            @Override
            public void onClick(NeedsFriend data) {
                Intent intent = new Intent(context, OtherInfoAty.class);
                intent.putExtra("id", data.getId());
                // Opens the friend's profile with the friend's id as the "id" extra.
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void getFriends(List<NeedsFriend> data) {
        easyRecyclerView.setVisibility(View.VISIBLE);
        // Once any answer has arrived, later loads no longer switch the list to its full-page
        // progress or error view.
        isFirst = false;
        // Rows are replaced only while the inherited page is at most 1; a larger page value makes
        // the new rows append to the old ones.
        if (page <= 1) {
            adapter.clear();
        }
        if (data == null || data.size() <= 0) {
            adapter.showNoMore();
        }
        adapter.addAll(data);
    }

    @Override
    public void find(NeedsFriend data) {
        // Sets is_ta on the object the adapter already holds, so a full redraw is enough to show
        // the new state without reloading the list.
        data.setIs_ta(2);
        adapter.notifyDataSetChanged();
    }

    @Override
    public FindCollection.SuccessPresenter initPresenter() {
        return new FindCollection.SuccessPresenter();
    }

    @Override
    public void showLoading() {
        // Later loads rely on the pull-to-refresh spinner alone instead of replacing the list with
        // a progress view.
        if (isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the refresh spinner whether the request succeeded or failed.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // A failed first load shows the error view; after that the current rows stay on screen.
        if (isFirst)
            easyRecyclerView.showError();
    }

    void showDialog() {
        new AlertDialog(context)
                .setAlertIconRes(R.mipmap.ic_alert_no_auth)
                .setAlertContent("亲，你还没有完成实名认证呢")
                .setCelable(true)
                .setOnHandlerListener("立即前往", new AlertDialog.OnHandlerListener() {
                    @Override
                    public void onClick() {
                        // The dialog's button opens the authentication screen on top of this one;
                        // this screen stays open underneath.
                        backHelper.forward(AuthenticationActivity.class);
                    }
                }).show();
    }
}
