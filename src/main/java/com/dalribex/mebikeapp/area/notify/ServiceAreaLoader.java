/*
 * Keeps one process-wide list of knight service area records, loaded from a fixed endpoint with no
 * parameters or from JSON saved under the AppPrefs knight keys, and publishes each loaded list
 * through AdAreaNotifier. getAreasAsync returns the held list to a listener after the first
 * request, or starts fetchFromServer. reset drops the list and key so the next query refetches.
 * Each fetch makes up to three tries one second apart. Code 2112, or a third failure with a known
 * key, falls back to loadFromCache.
 */
package com.dalribex.mebikeapp.area.notify;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.callback.AreaListener;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.area.AreaResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.JsonUtils;
import com.dalribex.mebikeapp.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceAreaLoader {
    /**
     * Null until a load sets it or after reset; each load replaces it whole.
     */
    private List<AreaResponse.DataBean.AreaVosBean> areas;
    private boolean loading=false;//是否正在请求中
    /**
     * Try number of the running cycle, from 1 to 3; it is set back to 0 when the cycle ends.
     */
    private int retryCount=0;
    private boolean requested;//是否请求过
    /**
     * Stored from each successful response and reloaded from AppPrefs before a query-started
     * fetch. It is not sent with the request; it only decides whether a third failure reads the
     * saved JSON.
     */
    private String cacheKey;
    private static Context appContext;
    private static ServiceAreaLoader instance;

    private ServiceAreaLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Logs the saved JSON and publishes on a new thread, so observers are called off the main
     * thread. A string that fails to parse or lacks its parts publishes nothing. An empty string
     * publishes the held list, after it is swapped for a new ArrayList when
     * CollectionUtils.isEmpty reports it empty.
     */
    private void loadFromCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String areaJson = AppPrefs.getKnightServiceArea();
                LogUtils.log("ServiceArea===>" + areaJson);
                if (!TextUtils.isEmpty(areaJson)) {
                    AreaResponse areaResponse = JsonUtils.fromJson(areaJson, AreaResponse.class);
                    if (areaResponse != null) {
                        if (areaResponse.getData() != null) {
                            if (areaResponse.getData().getAreaVos() != null) {
                                areas = areaResponse.getData().getAreaVos();
                                AdAreaNotifier.getInstance().publish(areas);
                            }
                        }
                    }
                } else {
                    if (CollectionUtils.isEmpty(ServiceAreaLoader.this.areas)) {
                        areas = new ArrayList<>();
                    }
                    AdAreaNotifier.getInstance().publish(ServiceAreaLoader.this.areas);
                }
            }
        }).start();
    }

    /**
     * Leaves requested set, so the next getAreasAsync sees a null list and fetches if no cycle is
     * running. That call reloads cacheKey from AppPrefs, so the empty key lasts only until then,
     * or through a direct fetchFromServer call. loading and retryCount are not changed.
     */
    public void reset() {
        cacheKey = "";
        areas = null;
    }

    public void fetchFromServer() {
        // Stops the count at 3; at 4 the error path would never match 3 and retries would not
        // stop.
        if (retryCount == 3) {
            retryCount = 0;
        }
        retryCount++;
        loading = true;
        requested = true;
        // No parameters are sent, so the server gets no cache key from this client.
        ApiRequests.requestQuietly(appContext, "/bike/knight/search/service/area", null, new ResultHolder<AreaResponse>() {
            @Override
            public void onError(int errorCode, String message) {
                // Code 2112 ends the cycle and reads the saved JSON whatever cacheKey holds.
                if (errorCode == 2112) {
                    loading = false;
                    retryCount = 0;
                    //使用缓存数据
                    loadFromCache();
                } else {
                    // Failures on tries 1 and 2 post a retry 1000 ms later through a Handler on
                    // this thread's looper. The third failure ends the cycle and reads the saved
                    // JSON only if cacheKey is non-empty.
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

            @Override
            public void onResult(int statusCode, String msg) {
                // Status replies take the error path with its retry count.
                onError(statusCode, msg);
            }

            @Override
            public void setData(AreaResponse data) {
                if (data != null && data.getData() != null) {
                    loading = false;
                    retryCount = 0;
                    // The key is saved even when the area list is null; then no JSON is saved,
                    // nothing is published and loading still ends.
                    cacheKey = data.getData().getCacheAreaKey();
                    //重新更新服务区域列表
                    AppPrefs.setKnightServiceKey(cacheKey);
                    if (CollectionUtils.isEmpty(areas)) {
                        areas = new ArrayList<>();
                    }
                    if (data.getData().getAreaVos() != null) {
                        areas = data.getData().getAreaVos();
                        AppPrefs.setKnightServiceArea(JsonUtils.toJson(data));
                        AdAreaNotifier.getInstance().publish(areas);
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

    public List<AreaResponse.DataBean.AreaVosBean> getAreas() {
        return areas;
    }

    public static synchronized ServiceAreaLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceAreaLoader.class) {
                if (instance == null) {
                    instance = new ServiceAreaLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * The first call only starts a fetch and never calls listener, so results come through
     * AdAreaNotifier. After that, a non-null list is handed over at once, and a null one, for
     * example after reset, starts a fetch unless one is running.
     */
    public void getAreasAsync(AreaListener listener) {
        if (!requested) {
            if (!loading) {
                cacheKey = AppPrefs.getKnightServiceKey();
                fetchFromServer();
            }
        } else {
            if (getAreas() != null) {
                if (listener != null) {
                    listener.onAreasReceived(getAreas());
                }
            } else {
                if (!loading) {
                    cacheKey = AppPrefs.getKnightServiceKey();
                    fetchFromServer();
                }
            }
        }
    }
}
