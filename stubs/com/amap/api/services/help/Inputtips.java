package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's Inputtips (search service, not rebuilt here): suggests, on
 * the main looper and without a network, the registered places (PoiSearch.addPlace) whose title
 * holds the typed text; with the city limit on, only those in the query's city.
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        for (PoiItem place : PoiSearch.places()) {
            if (TextUtils.isEmpty(query.getKeyword()) || place.getTitle() == null || !place.getTitle().contains(query.getKeyword())) {
                continue;
            }
            if (query.getCityLimit() && !TextUtils.isEmpty(query.getCity()) && !query.getCity().equals(place.getCityName())) {
                continue;
            }
            tips.add(new Tip(place.getTitle(), place.getSnippet(), place.getLatLonPoint()));
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
