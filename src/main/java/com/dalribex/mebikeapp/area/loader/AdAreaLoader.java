/*
 * Keeps one process-wide list of area records and fills it from the server or from a JSON copy
 * saved in AppPrefs, pushing each loaded list to AreaChangeObservable observers. Callers use
 * getAreasByOperateId, which either answers from the held list or starts fetchFromServer.
 * fetchFromServer sends the current AppState.adcode and the last cache key. On success it saves
 * the new key and JSON and publishes; on failure it retries up to three tries one second apart
 * before falling back to loadFromCache. The loading, retryCount, requested and cacheKey fields
 * carry state between the request, its callbacks and later queries.
 */
package com.dalribex.mebikeapp.area.loader;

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

public class AdAreaLoader {
    /**
     * Null until a server or cache load sets it; each load replaces the whole list rather than
     * merging into it.
     */
    private List<AreaResponse.DataBean.AreaVosBean> areas;
    private boolean loading=false;//是否正在请求中
    /**
     * Try number within the running fetch cycle, 1 on the first try and 3 on the last; reset to 0
     * on success, on error code 2112 and after the third failure.
     */
    private int retryCount=0;
    /**
     * Set by every fetchFromServer call that reaches the request and never cleared;
     * getAreasByOperateId uses it to decide whether the held list may be returned.
     */
    private boolean requested;//是否请求过
    /**
     * Sent as cacheAreaKey. It is read from AppPrefs before a fetch started by getAreasByOperateId
     * and replaced by the key each successful response carries. When it is non-empty, a third
     * failure falls back to the saved JSON.
     */
    private String cacheKey;
    /**
     * Holds the application context from the first getInstance call; the context passed on later
     * calls is ignored.
     */
    private static Context appContext;
    private static AdAreaLoader instance;

    private AdAreaLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Runs on a new thread and publishes from it, so observers are called off the main thread. If
     * the saved JSON fails to parse or lacks its data or area parts, nothing is published. If
     * nothing is saved, the held list is published, after being swapped for a new empty list when
     * CollectionUtils.isEmpty reports it empty.
     */
    private void loadFromCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String areaJson = AppPrefs.getBigReturnArea();
                if (!TextUtils.isEmpty(areaJson)) {
                    AreaResponse areaResponse = JsonUtils.fromJson(areaJson, AreaResponse.class);
                    if (areaResponse != null) {
                        if (areaResponse.getData() != null) {
                            if (areaResponse.getData().getAreaVos() != null) {
                                areas = areaResponse.getData().getAreaVos();
                                AreaChangeObservable.getInstance().publish(areas);
                            }
                        }
                    }
                } else {
                    if (CollectionUtils.isEmpty(areas)) {
                        areas = new ArrayList<>();
                    }
                    AreaChangeObservable.getInstance().publish(areas);
                }
            }
        }).start();
    }

    public List<AreaResponse.DataBean.AreaVosBean> getAreas() {
        return areas;
    }

    public static synchronized AdAreaLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AdAreaLoader.class) {
                if (instance == null) {
                    instance = new AdAreaLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts one try of a fetch cycle. An adcode equal to "-999999" makes it return without
     * loading anything and without touching loading. An empty adcode reads the cache instead of
     * calling the server.
     */
    public void fetchFromServer() {
        if (!TextUtils.isEmpty(AppState.adcode)) {
            if (TextUtils.equals(AppState.adcode, "-999999")) {
                return;
            }
        }
        if (TextUtils.isEmpty(AppState.adcode)) {
            loadFromCache();
            return;
        }
        // Keeps retryCount within 1..3. If a count left at 3 went on to 4, the error path's test
        // for 3 would never pass again and retries would not stop.
        if (retryCount == 3) {
            retryCount = 0;
        }
        retryCount++;
        // Stays true through the delayed retries, so getAreasByOperateId starts no second cycle
        // meanwhile; it is cleared only when a cycle ends.
        loading = true;
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppState.adcode)) {
            params.put("adCode", AppState.adcode);
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            params.put("cacheAreaKey", cacheKey);
        }
        requested = true;
        ApiRequests.requestQuietly(appContext, ApiPaths.INSTANCE.getBikeSearchBigReturnAreaV2(), params, new ResultHolder<AreaResponse>() {
            @Override
            public void onError(int errorCode, String message) {
                // Code 2112 ends the cycle at once and always falls back to the saved JSON, even
                // when no cache key is known.
                if (errorCode == 2112) {
                    loading = false;
                    retryCount = 0;
                    //使用缓存数据
                    loadFromCache();
                } else {
                    // Tries 1 and 2 fail with retryCount 1 and 2, and each schedules another try.
                    // Try 3 fails with retryCount 3 and ends the cycle. The saved JSON is then
                    // used only if cacheKey is non-empty.
                    if (retryCount == 3) {
                        loading = false;
                        retryCount = 0;
                        //使用缓存数据
                        if (!TextUtils.isEmpty(cacheKey)) {
                            loadFromCache();
                        }
                    } else {
                        // new Handler() binds to the looper of the thread running this callback
                        // and reruns fetchFromServer after 1000 ms.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> fetchFromServer(), 1000);
                    }
                }
            }

            @Override
            public void onResult(int statusCode, String msg) {
                // Any status result is handled as an error, so it follows the same 2112, retry and
                // fallback rules.
                onError(statusCode, msg);
            }

            @Override
            public void setData(AreaResponse data) {
                if (data != null && data.getData() != null) {
                    loading = false;
                    retryCount = 0;
                    // The key is saved even when the response has no area list. In that case
                    // nothing is published and loading still ends, so an observer waiting for this
                    // load hears nothing.
                    cacheKey = data.getData().getCacheAreaKey();
                    AppPrefs.setBigReturnAreaKey(cacheKey);
                    if (CollectionUtils.isEmpty(areas)) {
                        areas = new ArrayList<>();
                    }
                    if (data.getData().getAreaVos() != null) {
                        areas = data.getData().getAreaVos();
                        AppPrefs.setBigReturnArea(JsonUtils.toJson(data));
                        AreaChangeObservable.getInstance().publish(areas);
                    }
                } else {
                    // A null body or data part counts as a failed try and follows the same retry
                    // rule as an error.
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
     * Answers through listener only when a request has been made or adcode is empty, and the held
     * list is non-null. A negative operateId returns the held list itself. Any other value returns
     * a new list of matches; for example, operateId 5 over records with ids 5, 7, 5 gives two
     * records. In every other case it starts a fetch unless one is running and never calls
     * listener, so results then arrive only through AreaChangeObservable.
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
                    cacheKey = AppPrefs.getBigReturnAreaKey();
                    fetchFromServer();
                }
            }
        } else {
            if (!loading) {
                cacheKey = AppPrefs.getBigReturnAreaKey();
                fetchFromServer();
            }
        }
    }

}
