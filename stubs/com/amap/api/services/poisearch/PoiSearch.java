package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's PoiSearch (search service, not rebuilt here): answers on the
 * main looper without a network, from the places registered with addPlace (none until a test or
 * the start adds some). A place matches when its title or address holds the keyword (an empty
 * keyword matches all; the query's type and city are not looked at) and, with a bound, lies
 * within its radius; bound results carry their distance and come nearest first. Pages are
 * counted from 1 (0 also means the first).
 */
public class PoiSearch {
    private static final List<PoiItem> PLACES = new ArrayList<>();

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    /** Registers a place the stand-in searches can find. */
    public static void addPlace(PoiItem place) {
        synchronized (PLACES) {
            PLACES.add(place);
        }
    }

    public static void clearPlaces() {
        synchronized (PLACES) {
            PLACES.clear();
        }
    }

    /** The registered places, for the other stand-in searches. */
    public static List<PoiItem> places() {
        synchronized (PLACES) {
            return new ArrayList<>(PLACES);
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query asked = query;
        final SearchBound within = bound;
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(asked, search(asked, within)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static ArrayList<PoiItem> search(Query query, SearchBound bound) {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : places()) {
            if (!matches(place.getTitle(), query.keyword) && !matches(place.getSnippet(), query.keyword)) {
                continue;
            }
            if (bound != null) {
                int distance = Math.round(AMapUtils.calculateLineDistance(toLatLng(bound.center), toLatLng(place.getLatLonPoint())));
                if (distance > bound.radius) {
                    continue;
                }
                place.setDistance(distance);
            }
            found.add(place);
        }
        if (bound != null) {
            Collections.sort(found, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        int first = Math.max(0, query.getPageNum() - 1) * query.getPageSize();
        int end = Math.min(found.size(), first + query.getPageSize());
        return first >= end ? new ArrayList<>() : new ArrayList<>(found.subList(first, end));
    }

    private static boolean matches(String text, String keyword) {
        return TextUtils.isEmpty(keyword) || (text != null && text.contains(keyword));
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static class Query {
        private final String keyword;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
