/*
 * Shows the first level of types in a grid, loaded by the presenter into a list that the adapter
 * also holds. Tapping a type opens SecondTypeAty for that title and id with request code 1. When
 * that screen returns RESULT_OK, this screen passes the same result intent to its own caller and
 * closes, so a choice made one level down goes straight back. The LoadingLayout switches between
 * loading, success, empty and error states, and its reload button asks the presenter again.
 */
package com.dw.cqbbj.ui.add;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.FirstTypeAdapter;
import com.dw.cqbbj.bean.FirstType;
import com.dw.cqbbj.presenter.TypeCollection;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class FirstTypeAty extends BaseMvpActivity<TypeCollection.FirstView, TypeCollection.FirstPresenter> implements TypeCollection.FirstView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    FirstTypeAdapter adapter;
    List<FirstType> types;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_first_type;
    }

    @Override
    protected void initData() {
        // The adapter keeps this same list, so getFirst changes its contents instead of replacing
        // it.
        types = new ArrayList<>();
    }

    @Override
    protected void initView() {
        adapter = new FirstTypeAdapter(types, activity);
        gridView.setAdapter(adapter);
        // Shows the loading state until the presenter answers.
        loadingLayout.setStatus(LoadingLayout.Loading);
        presenter.getFirst();
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getFirst();
            }
        });
        adapter.setClcik(new FirstTypeAdapter.MyClcik() {
            @Override
            public void onDetail(String title, String id) {
                Intent intent = new Intent(activity, SecondTypeAty.class);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                // The result of the second-level screen comes back through onActivityResult.
                backHelper.forward(intent, 1);
            }
        });
    }

    @Override
    public void getFirst(List<FirstType> data) {
        isFirst = false;
        // Success is set first and then changed to Empty when nothing came back; an empty answer
        // leaves any earlier types in the list.
        loadingLayout.setStatus(LoadingLayout.Success);
        if (data != null && data.size() > 0) {
            types.clear();
            types.addAll(data);
        } else {
            loadingLayout.setStatus(LoadingLayout.Empty);
        }
        // Redraws the grid from the shared list, whether or not it was changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // Until the types have loaded, a failure shows the error page, whose button asks again.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public TypeCollection.FirstPresenter initPresenter() {
        return new TypeCollection.FirstPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is passed on, whatever the request code; a cancelled second level leaves
        // this screen open so another type can be chosen.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
