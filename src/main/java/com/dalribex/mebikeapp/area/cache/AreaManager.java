/*
 * Keeps one process-wide list of area records fetched from the forbid-travel search endpoint for
 * the current AppState.adcode. queryAreas answers a listener from the list in memory, or starts
 * requestAreas when nothing is loaded. requestAreas makes up to three attempts one second apart.
 * On success it stores the list, persists the key and the full response JSON in AppPrefs, and
 * publishes through BikeStatusNotifier. When no request can be made, or a round gives up,
 * loadCachedAreas rebuilds the list from that JSON on a worker thread and publishes it.
 */
package com.dalribex.mebikeapp.area.cache;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.callback.AreaListener;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaManager {
    private static AreaManager instance;
    private static Context appContext;
    /**
     * Null until the server or the cache delivers a list. It is written by the request callbacks
     * and the cache thread, and read by queryAreas.
     */
    private List<AreaResponse.DataBean.AreaVosBean> areaVos;
    private boolean requesting = false;
    private String cacheAreaKey;
    private int retryCount = 0;
    /**
     * Set once a request has been sent and never cleared. After that, queryAreas serves the list
     * in memory whenever it is non-null.
     */
    private boolean requested = false;

    private AreaManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized AreaManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AreaManager.class) {
                if (instance == null) {
                    instance = new AreaManager(context);
                }
            }
        }
        return instance;
    }

    public void requestAreas() {
        // For an adcode of "-999999" nothing is requested or loaded, and requesting keeps its
        // value.
        if (!TextUtils.isEmpty(AppState.adcode) && TextUtils.equals(AppState.adcode, "-999999")) {
            return;
        }
        // adCode 为空时加载本地缓存的区域数据
        if (TextUtils.isEmpty(AppState.adcode)) {
            loadCachedAreas();
            return;
        }
        // A counter left at 3 is reset, so this call starts a new round at attempt 1. Attempts
        // count 1, 2, 3, and a failure at 3 ends the round.
        if (retryCount == 3) {
            retryCount = 0;
        }
        retryCount++;
        requesting = true;

        Map<String, Object> postData = new HashMap<>();
        if (!TextUtils.isEmpty(AppState.adcode)) {
            postData.put("adCode", AppState.adcode);
        }
        if (!TextUtils.isEmpty(cacheAreaKey)) {
            postData.put("cacheAreaKey", cacheAreaKey);
        }
        requested = true;
        ApiRequests.requestQuietly(appContext, ApiPaths.INSTANCE.getBikeSearchForbidTravelV2(), postData, new ResultHolder<AreaResponse>() {
            @Override
            public void onResult(int errno, String errmsg) {
                onError(errno, errmsg);
            }

            @Override
            public void onError(int errno, String errmsg) {
                // Error 2112 ends the round at once and falls back to the persisted list.
                if (errno == 2112) {
                    requesting = false;
                    retryCount = 0;
                    loadCachedAreas();
                } else {
                    // After the third failure the cache is read only if a key is known. Otherwise
                    // observers receive nothing for this round.
                    if (retryCount == 3) {
                        requesting = false;
                        retryCount = 0;
                        if (!TextUtils.isEmpty(cacheAreaKey)) {
                            loadCachedAreas();
                        }
                    } else {
                        // The next attempt runs one second later on this thread's Looper and
                        // re-reads AppState.adcode.
                        new Handler().postDelayed(AreaManager.this::requestAreas, 1000);
                    }
                }
            }

            @Override
            public void setData(AreaResponse data) {
                if (data != null && data.getData() != null) {
                    requesting = false;
                    retryCount = 0;
                    cacheAreaKey = data.getData().getCacheAreaKey();
                    AppPrefs.setForbiddenAreaKey(cacheAreaKey);
                    // Makes areaVos non-null even when the response has no list. A non-empty list
                    // already held is kept.
                    if (CollectionUtils.isEmpty(areaVos)) {
                        areaVos = new ArrayList<>();
                    }
                    if (data.getData().getAreaVos() != null) {
                        areaVos = data.getData().getAreaVos();
                        AppPrefs.setForbiddenArea(JsonUtils.toJson(data));
                        BikeStatusNotifier.getInstance().publishAreas(areaVos);
                    }
                } else {
                    if (retryCount == 3) {
                        requesting = false;
                        retryCount = 0;
                        if (!TextUtils.isEmpty(cacheAreaKey)) {
                            loadCachedAreas();
                        }
                    } else {
                        new Handler().postDelayed(AreaManager.this::requestAreas, 1000);
                    }
                }
            }
        }, AreaResponse.class);
    }

    private void loadCachedAreas() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String areasCache = AppPrefs.getForbiddenArea();
                if (!TextUtils.isEmpty(areasCache)) {
                    AreaResponse areaResponse = JsonUtils.fromJson(areasCache, AreaResponse.class);
                    // Cached JSON that fails to parse or has no list leaves areaVos unchanged and
                    // publishes nothing.
                    if (areaResponse != null && areaResponse.getData() != null && areaResponse.getData().getAreaVos() != null) {
                        areaVos = areaResponse.getData().getAreaVos();
                        BikeStatusNotifier.getInstance().publishAreas(areaVos);
                    }
                } else {
                    // With no cache, observers are still called, with the current list or an empty
                    // one.
                    if (CollectionUtils.isEmpty(areaVos)) {
                        areaVos = new ArrayList<>();
                    }
                    BikeStatusNotifier.getInstance().publishAreas(areaVos);
                }
            }
        }).start();
    }

    public void queryAreas(int operateAreaId, AreaListener listener) {
        if (requested || TextUtils.isEmpty(AppState.adcode)) {
            if (getAreaVos2() != null) {
                // A negative id returns the whole list. Otherwise only matching entries are
                // returned, so id 5 over ids [5, 7, 5] gives two entries.
                if (operateAreaId < 0) {
                    if (listener != null) {
                        listener.onAreasReceived(getAreaVos2());
                    }
                } else {
                    List<AreaResponse.DataBean.AreaVosBean> areas = new ArrayList<>();
                    for (AreaResponse.DataBean.AreaVosBean bean : getAreaVos2()) {
                        if (operateAreaId == bean.getOperateAreaId()) {
                            areas.add(bean);
                        }
                    }
                    if (listener != null) {
                        listener.onAreasReceived(areas);
                    }
                }
            } else {
                // When a fetch starts here, the listener itself is never called. Data reaches
                // observers through BikeStatusNotifier.
                if (!requesting) {
                    cacheAreaKey = AppPrefs.getForbiddenAreaKey();
                    requestAreas();
                }
            }
        } else {
            if (!requesting) {
                cacheAreaKey = AppPrefs.getForbiddenAreaKey();
                requestAreas();
            }
        }
    }


    public List<AreaResponse.DataBean.AreaVosBean> getAreaVos2() {
        return areaVos;
    }
}
