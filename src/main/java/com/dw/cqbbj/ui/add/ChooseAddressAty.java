/*
 * Lets the user pick a place from AMap POI search results and returns its label, latitude and
 * longitude to the caller. With no keyword it lists POIs within 100 km of the position in
 * App.latitude and App.longitude; typing a keyword starts a new search on each text change. Each
 * answer arrives in onPoiSearched, which replaces the rows for page 1 and appends them for later
 * pages. The fields query, search and pageNum are shared between the listeners, so loading more or
 * refreshing always continues whichever search was started last.
 */
package com.dw.cqbbj.ui.add;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dw.cqbbj.App;
import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.ChooseAddressAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.HUtil;

import java.util.ArrayList;

/**
 * 选择地址
 */
public class ChooseAddressAty extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    ChooseAddressAdapter adapter;
    /**
     * Empty city and key make the first search a pure nearby search, limited only by the bound set
     * in initSearch.
     */
    String city = "";
    String key = "";
    PoiSearch.Query query;
    PoiSearch search;
    /**
     * Holds the next page to ask for; onPoiSearched sets it to one past the page it has just
     * received.
     */
    int pageNum = 1;//当前页数
    final int pageSize = 20;
    /**
     * POI category filter passed to every query; the categories are separated by "|".
     */
    String tag = "住宿服务|生活服务|购物服务|汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|体育休闲服务|医疗保健服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.addItemDecoration(new DividerDecoration(context.getResources().getColor(R.color.colorBorder), 1, DisplayUtil.dip2px(context, 16), 0));
        easyRecyclerView.setAdapter(adapter = new ChooseAddressAdapter(this));

        // initSearch must run before searchPOIAsyn, because it creates the search object that the
        // call uses.
        initSearch();
        search.searchPOIAsyn();//开始搜索
    }

    @Override
    protected void initListener() {
        adapter.setClick(new ChooseAddressAdapter.MyClick() {
            @Override
            public void onDetail(PoiItem data) {
                Intent intent = new Intent();
                // With an empty adapter.getKeyword() the label uses the snippet, otherwise the POI
                // title; the city name is prefixed either way.
                if (TextUtils.isEmpty(adapter.getKeyword())) {
                    intent.putExtra("title", data.getCityName() + data.getSnippet());
                } else {
                    intent.putExtra("title", data.getCityName() + data.getTitle());
                }
                // Coordinates go back as strings, so the caller reads them with getStringExtra.
                intent.putExtra("latitude", "" + data.getLatLonPoint().getLatitude());
                intent.putExtra("longitude", "" + data.getLatLonPoint().getLongitude());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtSearch.setText("");
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the current query from page 1 with its current keyword and
                // bound.
                pageNum = 1;
                query.setPageNum(pageNum);
                search.searchPOIAsyn();
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                key = HUtil.ValueOf(edtSearch);
                PoiSearch.SearchBound bound;
                adapter.setKeyword(key);
                // The new query searches nationwide, so a keyword can match places far away; only
                // the empty-keyword case gets the nearby bound below.
                query = new PoiSearch.Query(key, tag, "全国");
                // The new query does not call setPageSize, so it uses the search library's page
                // size, not the pageSize field.
                pageNum = 1;
                query.setPageNum(pageNum);
                // Both objects are replaced, so a later refresh or load-more uses this keyword. A
                // result from the old search can still arrive, and onPoiSearched handles it by the
                // page stored in that result.
                search = new PoiSearch(activity, query);
                search.setOnPoiSearchListener(ChooseAddressAty.this);

                if (TextUtils.isEmpty(key)) {
                    // The radius is in metres: 100000 m is 100 km around the position held in App.
                    bound = new PoiSearch.SearchBound(new LatLonPoint(App.latitude, App.longitude), 100000);//半径 单位米
                } else {
                    bound = null;
                }
                search.setBound(bound);
                search.searchPOIAsyn();
            }
        });
    }

    public void initSearch() {
        query = new PoiSearch.Query(key, tag, city);
        query.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);//设置查询页码

        search = new PoiSearch(this, query);
        search.setOnPoiSearchListener(this);
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(App.latitude, App.longitude), 100000));//设置周边搜索的中心点以及区域
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // The list is shown again and the spinner stopped for every answer, whether it succeeded
        // or failed.
        easyRecyclerView.setVisibility(View.VISIBLE);
        easyRecyclerView.setRefreshing(false);
        if (code == AMapException.CODE_AMAP_SUCCESS) {//搜索POI的结果
            ArrayList<PoiItem> poiItems = poiResult.getPois();//取得poiitem数据
            // The page is the one this result answers, not the one asked for last: a new search
            // may have started meanwhile. Page 1 is a fresh search, so old rows are dropped, even
            // when it is empty. Later pages append.
            if (poiResult.getQuery().getPageNum() <= 1) {
                adapter.clear();
            }
            if (poiItems.size() > 0) {
                adapter.addAll(poiItems);
                // Worked example: a non-empty answer for page 1 sets pageNum to 2, so the next
                // time the end of the list comes into view, page 2 is requested.
                pageNum = poiResult.getQuery().getPageNum() + 1;
                adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                    @Override
                    public void onMoreShow() {
                        // The listener reads the fields when it runs, so it loads more of whatever
                        // query is current at that time.
                        query.setPageNum(pageNum);
                        search.searchPOIAsyn();
                    }
                });
            } else {
                // An empty page ends paging, and a page-1 answer with no items leaves the list
                // empty.
                adapter.showNoMore();
            }
        } else {
            // Any code other than success replaces the list with the error view.
            easyRecyclerView.showError();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
        // Only the spinner is stopped; single-item results are not used.
        easyRecyclerView.setRefreshing(false);
    }
}
