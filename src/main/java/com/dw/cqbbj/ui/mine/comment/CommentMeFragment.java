/*
 * Shows a paged list of comment entries requested with list type 2, with a row of tag counts above
 * it on the first page. initView sets up the list and asks the presenter for page 1.
 * Pull-to-refresh resets the page counter and repeats that request. The presenter answers through
 * getList, which rebuilds the tags and list on page 1, appends later pages and arms the load-more
 * callback. The inherited isFirst flag limits the full-screen progress and error views to the time
 * before the first response. Tapping an item opens a detail screen with that item's id.
 */
package com.dw.cqbbj.ui.mine.comment;

import am.widget.wraplayout.WrapLayout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.CommetnMeAdapter;
import com.dw.cqbbj.bean.CommentData;
import com.dw.cqbbj.presenter.OtherInfoCollection;
import com.dw.cqbbj.ui.mine.order.OrderHelpDetailsActivity;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

/**
 * 评价我的
 */
@SuppressLint("ValidFragment")
public class CommentMeFragment extends BaseMvpFragment<OtherInfoCollection.OtherCommentView, OtherInfoCollection.OtherCommentPresenter> implements OtherInfoCollection.OtherCommentView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.wrapLayout)
    WrapLayout wrapLayout;
    CommetnMeAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragemtn_comment_me;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setEmptyView(new EmptyView(context, R.mipmap.ic_empty_comment, "暂无评价信息"));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.transparent), DisplayUtil.dip2px(context, 16), DisplayUtil.dip2px(context, 0), 0));
        adapter = new CommetnMeAdapter(context);
        easyRecyclerView.setAdapter(adapter);

        // The inherited page counter is the page the next request fetches, and getList advances it
        // after each non-empty response.
        page = 1;
        presenter.getList(2, page, "");

    }


    @Override
    protected void initListener() {

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This goes back to page 1 so the next getList response clears the list and
                // rebuilds the tags instead of appending.
                page = 1;
                presenter.getList(2, page, "");
            }
        });

        adapter.setClick(new CommetnMeAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(getActivity(), OrderHelpDetailsActivity.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }
        });
    }


    @Override
    public OtherInfoCollection.OtherCommentPresenter initPresenter() {
        return new OtherInfoCollection.OtherCommentPresenter();
    }


    @Override
    public void getList(CommentData data) {
        isFirst = false;

        // Page 1 means a fresh load, so the tag row and the list are rebuilt from scratch.
        if (page <= 1) {

            if (data != null && data.tag != null) {
                wrapLayout.setVisibility(View.VISIBLE);
                // Old tag views are removed first so a refresh does not stack a second set beside
                // the first.
                wrapLayout.removeAllViews();
                List<CommentData.Tag> tags = data.tag;
                for (int i = 0; i < tags.size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_comment_mark, null);
                    TextView tag = view.findViewById(R.id.tv_tag);
                    // Name and count are joined with no separator, so a tag named A with count 3
                    // shows as A3.
                    tag.setText(tags.get(i).name + "" + tags.get(i).num);
                    wrapLayout.addView(view);
                }
            } else {
                wrapLayout.setVisibility(View.GONE);
            }

            adapter.clear();
        }


        // Trace: page 1 returns items, page becomes 2 and reaching the end requests page 2. If
        // that returns items, page becomes 3. An empty or missing list shows the no-more footer
        // and page stays put.
        if (data != null && data.list != null && data.list.size() > 0) {
            page++;
            // The callback reads page when it fires, so it asks for the page after the last
            // non-empty response.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(2, page, "");
                }
            });
        } else {
            adapter.showNoMore();
        }
        if (data != null) {
            adapter.addAll(data.list);
        }
    }

    @Override
    public void showLoading() {
        // getList clears isFirst on the first response, so later refreshes and load-more requests
        // rely on the swipe spinner and footer instead of the full-screen progress view.
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner once a request's loading ends.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Only a failure before any data has arrived replaces the list with the error view. Later
        // failures leave the shown items in place.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
