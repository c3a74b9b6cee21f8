/*
 * Shows a paged list of comment entries requested with list type 1, with no tag row. It follows
 * the same flow as CommentMeFragment. initView loads page 1 and pull-to-refresh restarts at page
 * 1. getList clears the list on the first page, appends later pages and arms load-more while pages
 * keep coming. Tapping an item opens a different detail screen than the other fragment uses,
 * passing the item's id.
 */
package com.dw.cqbbj.ui.mine.comment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.CommetnOtherAdapter;
import com.dw.cqbbj.bean.CommentData;
import com.dw.cqbbj.presenter.OtherInfoCollection;
import com.dw.cqbbj.ui.mine.order.OrderHelpMeDetailsActivity;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.http.exception.ApiException;

/**
 * 我参与的评价
 */
@SuppressLint("ValidFragment")
public class CommentOtherFragment extends BaseMvpFragment<OtherInfoCollection.OtherCommentView, OtherInfoCollection.OtherCommentPresenter> implements OtherInfoCollection.OtherCommentView {


    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    CommetnOtherAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragemtn_comment_other;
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
        adapter = new CommetnOtherAdapter(context);
        easyRecyclerView.setAdapter(adapter);

        page = 1;
        // Type 1 selects this list, while CommentMeFragment sends 2 to the same presenter call.
        presenter.getList(1, page, "");

    }


    @Override
    protected void initListener() {

        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This goes back to page 1 so the response replaces the list rather than extending
                // it.
                page = 1;
                presenter.getList(1, page, "");
            }
        });

        adapter.setClick(new CommetnOtherAdapter.MyClick() {
            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(getActivity(), OrderHelpMeDetailsActivity.class);
                // The item id is passed under the extra key id.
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

        // Only a page-1 response empties the adapter, and later pages are appended to what is
        // shown.
        if (page <= 1) {
            adapter.clear();
        }

        // A non-empty page moves the counter on, for example from 2 to 3, and arms load-more for
        // page 3. An empty or missing list ends paging with the no-more footer.
        if (data != null && data.list != null && data.list.size() > 0) {
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // This reads page when the footer is reached, so it fetches the page after the
                    // last non-empty response.
                    presenter.getList(1, page, "");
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
        // The full-screen progress view shows only until the first response, because getList
        // clears isFirst.
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The error view appears only when nothing has loaded yet, so items already shown stay
        // visible after later failures.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

}
