/*
 * Shows the child types under one parent type and hands the chosen child back to the calling
 * screen as an activity result. initData reads the parent's title and id from the launching
 * intent. initView sets up the list and asks the presenter for that parent's children. The
 * presenter answers through getFirst, which fills the adapter. Tapping a row builds the result
 * intent and finishes. The base-class flag isFirst decides whether the full-list progress and
 * error views are used; it is cleared once data arrives.
 */
package com.dw.cqbbj.ui.add;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.SecondTypeAdapter;
import com.dw.cqbbj.bean.FirstType;
import com.dw.cqbbj.presenter.TypeCollection;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class SecondTypeAty extends BaseMvpActivity<TypeCollection.FirstView, TypeCollection.SecondPresenter> implements TypeCollection.FirstView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    SecondTypeAdapter adapter;
    String title;
    String pId;
    List<FirstType> types;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_second_type;
    }

    @Override
    protected void initData() {
        types = new ArrayList<>();
        // getStringExtra gives null when the caller did not supply these extras, and pId is then
        // passed as-is to the presenter and returned as "id1".
        title = getIntent().getStringExtra("title");
        pId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        titleBar.setTitleText(title);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A transparent divider with zero height and zero padding, so rows sit flush with no
        // visible separator.
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.transparent), DisplayUtil.dip2px(context, 0), DisplayUtil.dip2px(context, 0), 0));
        // The adapter is created only here, and initListener dereferences it, so initListener
        // depends on initView having run first.
        easyRecyclerView.setAdapter(adapter = new SecondTypeAdapter(this));
        presenter.getScond(pId);
    }

    @Override
    protected void initListener() {
        adapter.setClick(new SecondTypeAdapter.MyClick() {
            @Override
            public void onItem(String title, String id, String id2) {
                Intent intent = new Intent();
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                // The caller receives the parent id under "id1" and the tapped row's ids under
                // "id" and "id2".
                intent.putExtra("id1", pId);
                intent.putExtra("id2", id2);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void getFirst(List<FirstType> data) {
        // Clearing isFirst makes later loads skip the full-list progress view, and later errors
        // skip the error view.
        isFirst = false;
        adapter.clear();
        // A null or empty result leaves the list cleared and shows the adapter's no-more footer
        // instead of rows.
        if (data != null && data.size() > 0) {
            adapter.addAll(data);
        } else {
            adapter.showNoMore();
        }
    }

    @Override
    public TypeCollection.SecondPresenter initPresenter() {
        return new TypeCollection.SecondPresenter();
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
        // Stops the pull-to-refresh spinner whether or not this load came from a refresh.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // After the first successful load, failures get only the base-class handling and the
        // current list stays visible.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }
}
