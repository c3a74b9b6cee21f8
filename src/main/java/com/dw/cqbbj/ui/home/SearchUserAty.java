/*
 * Searches users as the keyword is typed and shows the results in a paged, refreshable list. Each
 * edit with a non-empty keyword asks the presenter for page 1. Replies arrive in getList, which
 * replaces or extends the adapter, moves the inherited page counter on and arms load-more with the
 * next page. Pull-to-refresh repeats the page 1 search. The inherited isFirst flag decides whether
 * loading and errors take over the whole list or only stop the refresh spinner.
 */
package com.dw.cqbbj.ui.home;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.SearchUserAdapter;
import com.dw.cqbbj.bean.SearchUserBean;
import com.dw.cqbbj.presenter.HomeCollection;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.weight.EmptyView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

/**
 * @function 搜索
 */
public class SearchUserAty extends BaseMvpActivity<HomeCollection.SearchView, HomeCollection.SearchPresenter> implements HomeCollection.SearchView {


    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.edt_content)
    EditText edtContent;
    SearchUserAdapter adapter;

    /**
     * Text the watcher last read from the search box. Refresh and load-more reuse it, and an empty
     * value makes both send nothing.
     */
    String keyword;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 0), 0));
        easyRecyclerView.setAdapter(adapter = new SearchUserAdapter(this));
    }

    @Override
    protected void initListener() {
        adapter.setClick(new SearchUserAdapter.MyClick() {
            @Override
            public void onCall(String mobile) {
                if (TextUtils.isEmpty(mobile)) {
                    showWarningMessage("暂无该用户电话");
                } else {
                    HUtil.call(context, mobile);
                }

            }

            @Override
            public void onDetail(String id) {
                Intent intent = new Intent(context, OtherInfoAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-reads the whole field, so typing "ab" sends one page 1 search for
                // "a" and then one for "ab".
                keyword = HUtil.ValueOf(edtContent);
                if (!TextUtils.isEmpty(keyword)) {
                    // Assigning page = 1 inside the call resets the shared counter and passes 1 in
                    // one step, so a new keyword never continues an old keyword's paging.
                    presenter.search(keyword, page = 1);
                }
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a keyword a refresh sends nothing and only stops the spinner.
                if (!TextUtils.isEmpty(keyword)) {
                    presenter.search(keyword, page = 1);
                } else {
                    easyRecyclerView.setRefreshing(false);
                }
            }

        });
    }

    @OnClick({R.id.tv_cancel, R.id.img_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_clear:
                // Emptying the field fires the watcher, which sees an empty keyword and sends
                // nothing, so the list is cleared here by hand.
                edtContent.setText("");
                adapter.clear();
                break;
        }
    }

    @Override
    public HomeCollection.SearchPresenter initPresenter() {
        return new HomeCollection.SearchPresenter();
    }

    @Override
    public void getList(List<SearchUserBean> data, int answered) {
        // After the first reply, later requests neither show the full progress view nor swap in
        // the error view.
        isFirst = false;
        // A reply for page 1 replaces the list. Later pages append to it. The page is the one the
        // reply answers, as a new search may have started before an earlier reply came.
        if (answered <= 1) {
            adapter.clear();
        }
        if (data == null || data.size() <= 0) {
            // An empty reply marks the end of results and leaves page where it was.
            adapter.showNoMore();
        } else {
            // Example: a reply answering page 2 with rows sets page to 3, so the next load-more
            // asks for page 3.
            page = answered + 1;
            // The listener reads page and keyword when it fires, not when it is set.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    if (!TextUtils.isEmpty(keyword)) {
                        presenter.search(keyword, page);
                    }
                }
            });
        }
        adapter.addAll(data);
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Each finished request stops the pull-to-refresh spinner, whichever action started it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Once a reply has been shown, a failure keeps the current list instead of replacing it
        // with the error view.
        if (isFirst) {
            easyRecyclerView.setErrorView(new EmptyView(context, R.drawable.ic_base_error, "网络请求失败，请刷新重试"));
            easyRecyclerView.showError();
        }
    }
}
