/*
 * Paged market list of fragment offers with a type filter and a sort order. pid, part_id and sort
 * hold the current query. Changing the filter or sort, pulling to refresh, or getting RESULT_OK
 * from a started screen resets page to 1 and asks the presenter again. Results come back through
 * getList, which clears the rows on a first page, advances page and arms load-more for the next
 * one, while getType stores the type list for the filter pop. Progress and error views are shown
 * only until the first list arrives, which isFirst tracks.
 */
package com.dw.cqbbj.ui.piece;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.PieceMarketAdapter;
import com.dw.cqbbj.bean.PieceMarketBean;
import com.dw.cqbbj.bean.TypeBean;
import com.dw.cqbbj.nim.session.SessionHelper;
import com.dw.cqbbj.presenter.PieceMarketCollection;
import com.dw.cqbbj.ui.mine.partbuy.PartBuyDetailAty;
import com.dw.cqbbj.ui.other.OtherInfoAty;
import com.dw.cqbbj.weight.EmptyView;
import com.dw.cqbbj.weight.PieceSortPop;
import com.dw.cqbbj.weight.PieceTypePop;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.StatusBarHelper;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.rxmvp.http.exception.ApiException;

import java.util.List;

/**
 * 碎片市场
 */
public class PieceMarketAty extends BaseMvpActivity<PieceMarketCollection.PieceMarketView, PieceMarketCollection.PieceMarketPresenter> implements PieceMarketCollection.PieceMarketView {

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_market_add)
    ImageView imgMarketAdd;
    @BindView(R.id.tv_market_type)
    TextView tvMarketType;
    @BindView(R.id.tv_market_sort)
    TextView tvMarketSort;
    @BindView(R.id.ll_position)
    LinearLayout ll_position;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    /**
     * Holds all pages loaded so far; it is cleared only when a first page arrives.
     */
    PieceMarketAdapter adapter;
    List<TypeBean> types;
    /**
     * Current filter, sent with every list request; both start empty and are set together from the
     * type pop.
     */
    String pid = "", part_id = "";
    /**
     * Current sort type, starting at 1 and changed only from the sort pop.
     */
    int sort = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_piece_market;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(this, StatusBarHelper.Translucent);
        //设置状态栏高度
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar);
    }

    @Override
    protected void initView() {
        easyRecyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerDecoration itemDecoration = new DividerDecoration(
                context.getResources().getColor(R.color.colorTransparent),
                DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 0), 0);
        easyRecyclerView.addItemDecoration(itemDecoration);
        easyRecyclerView.setAdapter(adapter = new PieceMarketAdapter(this));
        presenter.getType();
        // page is a base-class field; assigning 1 inside the call makes getList treat the answer
        // as a first page.
        presenter.getList(pid, part_id, sort, page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList(pid, part_id, sort, page = 1);
            }
        });
        adapter.setClick(new PieceMarketAdapter.MyClick() {
            @Override
            public void onDetail(boolean flag, String id) {
                Intent intent;
                // flag chooses between the buy-request detail and the offer detail. Both are
                // started with request code 101, so a RESULT_OK from either reloads the list in
                // onActivityResult.
                if (flag) {
                    intent = new Intent(activity, PartBuyDetailAty.class);
                    intent.putExtra("id", id);
                    backHelper.forward(intent, 101);
                } else {
                    intent = new Intent(activity, PieceMarketInfoAty.class);
                    intent.putExtra("id", id);
                    backHelper.forward(intent, 101);
                }
            }

            @Override
            public void onChat(String im_account) {
                SessionHelper.startP2PSession(context, im_account);
            }

            @Override
            public void onUser(String id) {
                Intent intent = new Intent(activity, OtherInfoAty.class);
                intent.putExtra("id", id);
                backHelper.forward(intent);
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_market_add, R.id.tv_market_type, R.id.tv_market_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_market_add:
                backHelper.forward(AddPieceAty.class, 101);
                break;
            case R.id.tv_market_type:
                if (types == null || types.size() == 0) {
                    showWarningMessage("获取分类信息失败，请刷新后重试");
                    presenter.getType();
                    return;
                }
                // Checked flags are cleared each time the pop opens, so it starts with nothing
                // marked.
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setChecked(false);
                }
                new PieceTypePop(activity, types, new PieceTypePop.MyClick() {
                    @Override
                    public void choose(String pid0, String part_id0, String title) {
                        pid = pid0;
                        part_id = part_id0;
                        tvMarketType.setText(title);
                        presenter.getList(pid, part_id, sort, page = 1);
                    }
                }).showAsDropDown(ll_position);
                break;
            case R.id.tv_market_sort:
                new PieceSortPop(activity, new PieceSortPop.MyClick() {
                    @Override
                    public void sort(int type, String title) {
                        // Picking the sort already in use changes nothing and sends no request.
                        if (sort != type) {
                            sort = type;
                            tvMarketSort.setText(title);
                            presenter.getList(pid, part_id, sort, page = 1);
                        }
                    }
                }).showAsDropDown(ll_position);
                break;
        }
    }

    @Override
    public void getType(List<TypeBean> data) {
        types = data;
        // A synthetic entry named for all types, with no ids set, is put at index 0 of the
        // received list itself, so the pop lists it first. Each getType answer adds one such entry
        // to the list it receives.
        TypeBean typeBean = new TypeBean();
        typeBean.setName("全部");
        types.add(0, typeBean);
    }

    @Override
    public void getList(List<PieceMarketBean> data) {
        // Any delivered list ends the first-load phase, after which showLoading and
        // requestException no longer touch the progress and error views.
        isFirst = false;
        // Example: a refresh sets page 1, the answer clears the old rows, 10 rows arrive and page
        // becomes 2. Scrolling to the end then requests page 2, whose rows are appended, and page
        // becomes 3. An empty page shows the no-more footer and leaves page unchanged.
        if (page <= 1) {
            adapter.clear();
        }
        if (data == null || data.size() <= 0) {
            adapter.showNoMore();
        } else {
            page++;
            // The listener reads page only when it fires, so it requests the page after the last
            // non-empty one.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.getList(pid, part_id, sort, page);
                }
            });
        }
        adapter.addAll(data);
    }

    @Override
    public PieceMarketCollection.PieceMarketPresenter initPresenter() {
        return new PieceMarketCollection.PieceMarketPresenter();
    }

    @Override
    public void showLoading() {
        // Later loads do not swap the list for the full progress view.
        if (isFirst)
            easyRecyclerView.showProgress();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner started by a swipe.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void requestException(ApiException e) {
        super.requestException(e);
        // The whole list is replaced by the error view only before any list has arrived; later
        // failures leave the loaded rows visible.
        if (isFirst) {
            easyRecyclerView.setErrorView(new EmptyView(context, R.drawable.ic_base_error, "网络请求失败，请刷新重试"));
            easyRecyclerView.showError();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any screen started for a result that returns RESULT_OK,
        // such as AddPieceAty after a commit, reloads the first page with the current filter and
        // sort.
        if (resultCode == RESULT_OK) {
            presenter.getList(pid, part_id, sort, page = 1);
        }
    }
}
