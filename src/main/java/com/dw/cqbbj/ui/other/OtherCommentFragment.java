/*
 * Paged list of the comments a member has received, shown as one tab of the member profile. The
 * member id travels in the fragment arguments and is read back in initData, so it survives
 * recreation by the system. initView loads page 1; each getList callback clears the list when page
 * is 1, appends the items, and then either advances page and arms a load-more listener or marks
 * the end. The page and first-load flags come from the base fragment and are shared between the
 * request and callback paths.
 */
package com.dw.cqbbj.ui.other;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.OtherCommetnAdapter;
import com.dw.cqbbj.bean.CommentData;
import com.dw.cqbbj.presenter.OtherInfoCollection;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.lzy.widget.HeaderScrollHelper;
import com.rxmvp.basemvp.BaseMvpFragment;
import com.rxmvp.http.exception.ApiException;

@SuppressLint("ValidFragment")
public class OtherCommentFragment extends BaseMvpFragment<OtherInfoCollection.OtherCommentView, OtherInfoCollection.OtherCommentPresenter> implements OtherInfoCollection.OtherCommentView, HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    OtherCommetnAdapter adapter;
    String memberId;

    public static OtherCommentFragment newInstance(String memberId) {
        return new OtherCommentFragment(memberId);
    }

    /**
     * The system recreates the fragment through this; the member comes back from the arguments.
     */
    public OtherCommentFragment() {
    }

    @SuppressLint("ValidFragment")
    public OtherCommentFragment(String memberId) {
        this.memberId = memberId;
        // Stores the id in the arguments as well as the field, because initData overwrites the
        // field from the arguments.
        Bundle args = new Bundle();
        args.putString("memberId", memberId);
        setArguments(args);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragemtn_other_comment;
    }

    @Override
    protected void initData() {
        memberId = getArguments().getString("memberId");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setEmptyView(new EmptyView(context, R.mipmap.ic_empty_comment, "Ta还没有收到评价"));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.transparent), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0), 0));
        easyRecyclerView.setAdapter(adapter = new OtherCommetnAdapter(context));

        page = 1;
        presenter.getList(3, page, memberId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public OtherInfoCollection.OtherCommentPresenter initPresenter() {
        return new OtherInfoCollection.OtherCommentPresenter();
    }

    @Override
    public void getList(CommentData data) {
        // After the first response, showLoading and requestException no longer replace the whole
        // list with progress or error views.
        isFirst = false;
        // A page of 1 means a first load or a pull to refresh, so old rows are dropped before the
        // new ones are added.
        if (page <= 1) {
            adapter.clear();
        }
        if (data != null
                && data.list != null
                && data.list.size() > 0) {
            // A non-empty page moves page forward by one; e.g. after page 1 returns items, the
            // next load-more request asks for page 2.
            page++;
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(3, page, memberId);
                }
            });
        } else {
            // A null or empty response ends paging: the adapter shows its no-more state and page
            // stays unchanged.
            adapter.showNoMore();
        }
        if (data != null)
            adapter.addAll(data.list);

        if (adapter.getCount() > 0) {
            // Pull to refresh is enabled only once the list has rows; it resets page to 1 so the
            // next callback clears the list first.
            easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    presenter.getList(3, 1, memberId);
                }
            });
        }
    }

    @Override
    public void showLoading() {
        // Only the first load shows the progress view; hideLoading stops the refresh spinner after
        // every request.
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

    @Override
    public View getScrollableView() {
        // Hands the inner RecyclerView to the header pager so it can split scrolling between the
        // header and this list.
        return easyRecyclerView.getRecyclerView();
    }
}
