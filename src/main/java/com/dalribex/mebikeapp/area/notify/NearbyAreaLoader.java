/*
 * Keeps one process-wide list of area records for the current AppState.adcode, filled from the
 * service-area endpoint or from JSON saved under the AppPrefs service-area keys, and publishes
 * each loaded list through SearchAreaObservable. getAreasByOperateId either answers from the held
 * list or starts fetchFromServer. That call sends adCode and the last cache key, saves key and
 * JSON on success, and otherwise retries up to three tries one second apart before falling back to
 * loadFromCache. The fields below carry this state between the request, its callbacks and later
 * queries.
 */
package com.dalribex.mebikeapp.area.notify;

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
import com.dalribex.mebikeapp.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyAreaLoader {
    /**
     * Null until a server or cache load sets it; each load replaces it whole.
     */
    private List<AreaResponse.DataBean.AreaVosBean> areas;
    private boolean loading=false;//是否正在请求中
    /**
     * Try number of the running cycle, from 1 to 3; it returns to 0 when a cycle ends by success,
     * by code 2112 or by a third failure.
     */
    private int retryCount=0;
    /**
     * Set once a request is sent and never cleared; when it is set, getAreasByOperateId may answer
     * from the held list.
     */
    private boolean requested;//是否请求过
    /**
     * Sent as cacheAreaKey. It is loaded from AppPrefs.getServiceAreaKey before a fetch started by
     * a query and overwritten by each successful response. When non-empty, it lets a third failure
     * fall back to the saved JSON.
     */
    private String cacheKey;
    private static Context appContext;
    private static NearbyAreaLoader instance;

    private NearbyAreaLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Reads and logs the saved JSON on a new thread and publishes from that thread. A string that
     * fails to parse, or lacks its data or area parts, publishes nothing. An empty string
     * publishes the held list, after it is swapped for a new ArrayList when
     * CollectionUtils.isEmpty reports it empty.
     */
    private void loadFromCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String areaJson = AppPrefs.getServiceArea();
                LogUtils.log("ServiceArea===>" + areaJson);
                if (!TextUtils.isEmpty(areaJson)) {
                    AreaResponse areaResponse = JsonUtils.fromJson(areaJson, AreaResponse.class);
                    if (areaResponse != null) {
                        if (areaResponse.getData() != null) {
                            if (areaResponse.getData().getAreaVos() != null) {
                                areas = areaResponse.getData().getAreaVos();
                                SearchAreaObservable.getInstance().publish(areas);
                            }
                        }
                    }
                } else {
                    if (CollectionUtils.isEmpty(areas)) {
                        areas = new ArrayList<>();
                    }
                    SearchAreaObservable.getInstance().publish(areas);
                }
            }
        }).start();
    }

    public List<AreaResponse.DataBean.AreaVosBean> getAreas() {
        return areas;
    }

    /**
     * The method lock lets only one caller create the instance; only the first call's context is
     * kept, as its application context.
     */
    public static synchronized NearbyAreaLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (NearbyAreaLoader.class) {
                if (instance == null) {
                    instance = new NearbyAreaLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * One try of a fetch cycle. The params map is built first but used only when adcode is
     * non-empty and not "-999999". That value returns with no load at all, and an empty adcode
     * reads the cache without a request.
     */
    public void fetchFromServer() {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppState.adcode)) {
            if (TextUtils.equals(AppState.adcode, "-999999")) {
                return;
            }
        }
        if (TextUtils.isEmpty(AppState.adcode)) {
            loadFromCache();
            return;
        }
        if (!TextUtils.isEmpty(AppState.adcode)) {
            params.put("adCode", AppState.adcode);
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            params.put("cacheAreaKey", cacheKey);
        }
        // Resets a count left at 3 so this try is numbered 1, not 4. At 4 the error path's test
        // for 3 would never pass again and retries would not stop.
        if (retryCount == 3) {
            retryCount = 0;
        }
        retryCount++;
        // Kept true across the delayed retries, so queries start no parallel cycle.
        loading = true;
        requested = true;
        ApiRequests.requestQuietly(appContext, ApiPaths.INSTANCE.getBikeSearchServiceAreaV2(), params, new ResultHolder<AreaResponse>() {
            @Override
            public void onError(int errorCode, String message) {
                // Code 2112 stops retrying and loads the saved JSON whatever cacheKey holds.
                if (errorCode == 2112) {
                    loading = false;
                    retryCount = 0;
                    //使用缓存数据
                    loadFromCache();
                } else {
                    // With tries numbered 1, 2 and 3, the first two failures each post another try
                    // and the third gives up. The saved JSON is read only if a cache key is known.
                    if (retryCount == 3) {
                        loading = false;
                        retryCount = 0;
                        //使用缓存数据
                        if (!TextUtils.isEmpty(cacheKey)) {
                            loadFromCache();
                        }
                    } else {
                        // A Handler created without a looper argument uses the current thread's
                        // looper; the retry runs 1000 ms later.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> fetchFromServer(), 1000);
                    }
                }
            }

            @Override
            public void onResult(int statusCode, String msg) {
                // Status replies go down the error path, including its retry count.
                onError(statusCode, msg);
            }

            @Override
            public void setData(AreaResponse data) {
                if (data != null && data.getData() != null) {
                    loading = false;
                    retryCount = 0;
                    // The key is saved even if the area list is missing; then nothing is
                    // published, though loading ends.
                    cacheKey = data.getData().getCacheAreaKey();
                    AppPrefs.setServiceAreaKey(cacheKey);
                    if (CollectionUtils.isEmpty(areas)) {
                        areas = new ArrayList<>();
                    }
                    if (data.getData().getAreaVos() != null) {
                        areas = data.getData().getAreaVos();
                        AppPrefs.setServiceArea(JsonUtils.toJson(data));
                        SearchAreaObservable.getInstance().publish(areas);
                    }
                } else {
                    // A null body or data part counts as a failed try.
                    if (retryCount == 3) {
                        loading = false;
                        retryCount = 0;
                        //使用缓存数据
                        if (!TextUtils.isEmpty(cacheKey)) {
                            loadFromCache();
                        }
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(() -> fetchFromServer(), 1000);
                    }
                }
            }
        }, AreaResponse.class);
    }

    /**
     * Answers through listener only when a request was made or adcode is empty, and the list is
     * non-null. A negative operateId returns the held list; any other value returns a new list of
     * records whose getOperateAreaId equals it, so ids 3, 4, 3 with operateId 3 give two records.
     * Otherwise it starts a fetch if none is running and does not call listener, and the loaded
     * list arrives only through SearchAreaObservable.
     */
    public void getAreasByOperateId(int operateId, AreaListener listener) {
        if (requested || TextUtils.isEmpty(AppState.adcode)) {
            if (getAreas() != null) {
                if (operateId < 0) {//说明不想过滤直接拿回所有数据就行
                    if (listener != null) {
                        listener.onAreasReceived(getAreas());
                    }
                } else {
                    List<AreaResponse.DataBean.AreaVosBean> areas = new ArrayList<>();
                    for (AreaResponse.DataBean.AreaVosBean areaVosBean : getAreas()) {
                        if (operateId == areaVosBean.getOperateAreaId()) {
                            areas.add(areaVosBean);
                        }
                    }
                    if (listener != null) {
                        listener.onAreasReceived(areas);
                    }
                }
            } else {
                if (!loading) {
                    cacheKey = AppPrefs.getServiceAreaKey();
                    fetchFromServer();
                }
            }
        } else {
            if (!loading) {
                cacheKey = AppPrefs.getServiceAreaKey();
                fetchFromServer();
            }
        }


    }
}
