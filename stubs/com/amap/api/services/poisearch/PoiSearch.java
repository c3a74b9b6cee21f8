package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Plain stand-in for the map search service (AMap's servers are not here): searchPOIAsyn answers,
 * on the main thread with code 1000, the query's keyword as one place at the search centre
 * (title and snippet = keyword; the bound's centre, or 0,0 without a bound). An empty keyword, or
 * a page after the first, answers an empty list. The result carries the query as it was when asked.
 */
public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        final Query asked = new Query(query.keyword, null, null);
        asked.pageNum = query.pageNum;
        if (!TextUtils.isEmpty(query.keyword) && query.pageNum <= 1) {
            LatLonPoint centre = bound != null ? bound.centre : new LatLonPoint(0, 0);
            pois.add(new PoiItem(centre, query.keyword, query.keyword));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(new PoiResult(pois, asked), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public static class Query {
        final String keyword;
        int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageSize(int pageSize) {
        }
    }

    public static class SearchBound {
        final LatLonPoint centre;

        public SearchBound(LatLonPoint centre, int radius) {
            this.centre = centre;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
