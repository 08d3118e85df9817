/*
 * Keeps one process-wide list of operation area records, loaded from a fixed endpoint with no
 * parameters or from JSON saved under the AppPrefs person-operation-area keys, and publishes each
 * loaded list through OperateAreaNotifier. getAreasAsync hands the held list to a listener once a
 * request has been made, or starts fetchFromServer. Each fetch cycle makes up to three tries one
 * second apart. Success saves the key and JSON. Code 2112, or a third failure while a cache key is
 * known, falls back to loadFromCache.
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

import java.util.ArrayList;
import java.util.List;

public class OperateAreaLoader {
    /**
     * Null until a load sets it; every load replaces it whole.
     */
    private List<AreaResponse.DataBean.AreaVosBean> areas;
    private boolean loading=false;//是否正在请求中
    /**
     * Try number within a cycle, from 1 to 3; it goes back to 0 when the cycle ends.
     */
    private int retryCount=0;
    /**
     * Set when the first request is sent and never cleared.
     */
    private boolean requested;//是否请求过
    /**
     * Not sent with the request here. It is stored from each successful response and, when
     * non-empty, lets a third failure fall back to the saved JSON.
     */
    private String cacheKey;
    private static Context appContext;
    private static OperateAreaLoader instance;

    private OperateAreaLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Reads the saved area JSON from getPersonOperationArea, the value stored by
     * setPersonOperationArea after a successful fetch.
     */
    private void loadFromCache() {
        // Publishing happens on this new thread, so observers run off the main thread. A parse
        // failure or a missing data or area part publishes nothing.
        new Thread(() -> {
            String areaJson = AppPrefs.getPersonOperationArea();
            if (!TextUtils.isEmpty(areaJson)) {
                AreaResponse areaResponse = JsonUtils.fromJson(areaJson, AreaResponse.class);
                if (areaResponse != null) {
                    if (areaResponse.getData() != null) {
                        if (areaResponse.getData().getAreaVos() != null) {
                            areas = areaResponse.getData().getAreaVos();
                            OperateAreaNotifier.getInstance().publish(areas);
                        }
                    }
                }
            } else {
                // With nothing saved, the held list is published, after it is replaced by a new
                // ArrayList when CollectionUtils.isEmpty reports it empty.
                if (CollectionUtils.isEmpty(OperateAreaLoader.this.areas)) {
                    areas = new ArrayList<>();
                }
                OperateAreaNotifier.getInstance().publish(OperateAreaLoader.this.areas);
            }
        }).start();
    }


    public List<AreaResponse.DataBean.AreaVosBean> getAreas() {
        return areas;
    }

    public static synchronized OperateAreaLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (OperateAreaLoader.class) {
                if (instance == null) {
                    instance = new OperateAreaLoader(context);
                }
            }
        }
        return instance;
    }

    public void fetchFromServer() {
        // Keeps the count from passing 3; at 4 the error path would never see 3 and would retry
        // without end.
        if (retryCount == 3) {
            retryCount = 0;
        }
        retryCount++;
        loading = true;
        requested = true;
        // params is null, so cacheKey is never sent on this request.
        ApiRequests.requestQuietly(appContext, "/pmall/get/operate/area", null, new ResultHolder<AreaResponse>() {
            @Override
            public void onError(int errorCode, String message) {
                // Code 2112 ends the cycle and reads the saved JSON at once.
                if (errorCode == 2112) {
                    loading = false;
                    retryCount = 0;
                    //使用缓存数据
                    loadFromCache();
                } else {
                    // Tries 1 and 2 post a retry on failure. Try 3 ends the cycle and uses the
                    // saved JSON only if cacheKey is set.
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
                // Status replies are handled as errors.
                onError(statusCode, msg);
            }

            @Override
            public void setData(AreaResponse data) {
                if (data != null && data.getData() != null) {
                    loading = false;
                    retryCount = 0;
                    // The JSON is saved and the list published only when getAreaVos is non-null;
                    // loading still ends otherwise.
                    cacheKey = data.getData().getCacheAreaKey();
                    //重新更新服务区域列表
                    AppPrefs.setPersonOperationAreaKey(cacheKey);
                    if (CollectionUtils.isEmpty(areas)) {
                        areas = new ArrayList<>();
                    }
                    if (data.getData().getAreaVos() != null) {
                        areas = data.getData().getAreaVos();
                        AppPrefs.setPersonOperationArea(JsonUtils.toJson(data));
                        OperateAreaNotifier.getInstance().publish(areas);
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
     * The first call only starts a fetch and never reaches listener, so the list then comes
     * through OperateAreaNotifier. Later calls return the held list at once, or start a new fetch
     * if it is still null and none is running.
     */
    public void getAreasAsync(AreaListener listener) {
        if (!requested) {
            if (!loading) {
                cacheKey = AppPrefs.getPersonOperationAreaKey();
                fetchFromServer();
            }
        } else {
            if (getAreas() != null) {
                if (listener != null) {
                    listener.onAreasReceived(getAreas());
                }
            } else {
                if (!loading) {
                    cacheKey = AppPrefs.getPersonOperationAreaKey();
                    fetchFromServer();
                }
            }
        }
    }

}
