/*
 * Fetches and caches operation areas, choosing the request by ResourceUtils.isKnight(). The knight
 * path sends an empty body. Otherwise the adcode and last cacheAreaKey are posted to the v2 path,
 * after the same adcode checks AreaManager uses. Rounds of up to three attempts, one second apart,
 * end either in success or in loadCachedOperateAreas reading the persisted JSON on a worker
 * thread. Success persists the key and full response under the operation-area preference keys and
 * publishes through OperateAreaNotifier. queryOperateAreas serves the list in memory, optionally
 * filtered by operate area id, or starts a fetch.
 */
package com.dalribex.mebikeapp.area.observer;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.callback.OperationAreaListener;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.JsonUtils;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateAreaV2Manager {
    private static OperateAreaV2Manager instance;
    private static Context appContext;
    /**
     * Null until the server or the cache supplies a list. It is shared by the callbacks, the cache
     * thread and queryOperateAreas.
     */
    private List<OperationAreaResponse.DataBean.AreaVosBean> operateAreaVos;
    private boolean requesting = false;
    private String cacheAreaKey;
    private int retryCount = 0;
    /**
     * Set once a request is sent and never cleared.
     */
    private boolean requested = false;

    private OperateAreaV2Manager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized OperateAreaV2Manager getInstance(Context context) {
        if (instance == null) {
            synchronized (OperateAreaV2Manager.class) {
                if (instance == null) {
                    instance = new OperateAreaV2Manager(context);
                }
            }
        }
        return instance;
    }

    public void requestOperateAreas() {
        String url;
        Map<String, Object> postData = new HashMap<>();
        if (ResourceUtils.isKnight()) {
            url = "/bike/knight/search/operate/area";
        } else {
            // adCode 无效时不请求，为空时加载本地缓存的数据
            if (!TextUtils.isEmpty(AppState.adcode) && TextUtils.equals(AppState.adcode, "-999999")) {
                return;
            }
            // An empty adcode skips the network and loads the cache on a worker thread.
            if (TextUtils.isEmpty(AppState.adcode)) {
                loadCachedOperateAreas();
                return;
            }
            if (!TextUtils.isEmpty(AppState.adcode)) {
                postData.put("adCode", AppState.adcode);
            }
            if (!TextUtils.isEmpty(cacheAreaKey)) {
                postData.put("cacheAreaKey", cacheAreaKey);
            }
            url = "/bike/search/operate/area/v2";
        }

        // Runs for both paths. A leftover count of 3 is cleared so attempts go 1, 2, 3.
        if (retryCount == 3) {
            retryCount = 0;
        }
        retryCount++;
        requesting = true;
        requested = true;
        // The body map is rebuilt on every attempt, so a retry sends the current adcode and key.
        ApiRequests.requestQuietly(appContext, url, postData, new ResultHolder<OperationAreaResponse>() {
            @Override
            public void onResult(int errno, String errmsg) {
                onError(errno, errmsg);
            }

            @Override
            public void onError(int errno, String errmsg) {
                // Error 2112 ends the round and loads the persisted list.
                if (errno == 2112) {
                    requesting = false;
                    retryCount = 0;
                    loadCachedOperateAreas();
                } else {
                    // The third failure ends the round, and the cache is read only when a key is
                    // known.
                    if (retryCount == 3) {
                        requesting = false;
                        retryCount = 0;
                        if (!TextUtils.isEmpty(cacheAreaKey)) {
                            loadCachedOperateAreas();
                        }
                    } else {
                        // The retry is posted on this thread's Looper and takes the knight or
                        // adcode path again.
                        new Handler().postDelayed(OperateAreaV2Manager.this::requestOperateAreas, 1000);
                    }
                }
            }

            @Override
            public void setData(OperationAreaResponse data) {
                if (data != null && data.getData() != null) {
                    requesting = false;
                    retryCount = 0;
                    cacheAreaKey = data.getData().getCacheAreaKey();
                    AppPrefs.setOperationAreaKey(cacheAreaKey);
                    // Ensures a non-null list even when the response body has no list.
                    if (CollectionUtils.isEmpty(operateAreaVos)) {
                        operateAreaVos = new ArrayList<>();
                    }
                    if (data.getData().getOperateAreaVos() != null) {
                        operateAreaVos = data.getData().getOperateAreaVos();
                        // The full response is stored so loadCachedOperateAreas can parse it back.
                        AppPrefs.setOperationArea(JsonUtils.toJson(data));
                        OperateAreaNotifier.getInstance().publishAreas(operateAreaVos);
                    }
                } else {
                    if (retryCount == 3) {
                        requesting = false;
                        retryCount = 0;
                        if (!TextUtils.isEmpty(cacheAreaKey)) {
                            loadCachedOperateAreas();
                        }
                    } else {
                        new Handler().postDelayed(OperateAreaV2Manager.this::requestOperateAreas, 1000);
                    }
                }
            }
        }, OperationAreaResponse.class);
    }

    private void loadCachedOperateAreas() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String areasCache = AppPrefs.getOperationArea();
                if (!TextUtils.isEmpty(areasCache)) {
                    OperationAreaResponse areaResponse = JsonUtils.fromJson(areasCache, OperationAreaResponse.class);
                    // Unparsable or list-less cache publishes nothing and keeps the old list.
                    if (areaResponse != null && areaResponse.getData() != null && areaResponse.getData().getOperateAreaVos() != null) {
                        operateAreaVos = areaResponse.getData().getOperateAreaVos();
                        OperateAreaNotifier.getInstance().publishAreas(operateAreaVos);
                    }
                } else {
                    // With no cache, observers still receive the current or an empty list.
                    if (CollectionUtils.isEmpty(operateAreaVos)) {
                        operateAreaVos = new ArrayList<>();
                    }
                    OperateAreaNotifier.getInstance().publishAreas(operateAreaVos);
                }
            }
        }).start();
    }

    public void queryOperateAreas(int operateAreaId, OperationAreaListener listener) {
        // With an empty adcode the list in memory is served without any prior request.
        if (requested || TextUtils.isEmpty(AppState.adcode)) {
            if (getOperateAreaVos3() != null) {
                // A negative id returns everything. Otherwise entries are matched by
                // operateAreaId, so id 3 over ids [3, 4] gives one entry.
                if (operateAreaId < 0) {
                    if (listener != null) {
                        listener.onOperationAreasReceived(getOperateAreaVos3());
                    }
                } else {
                    List<OperationAreaResponse.DataBean.AreaVosBean> areas = new ArrayList<>();
                    for (OperationAreaResponse.DataBean.AreaVosBean bean : getOperateAreaVos3()) {
                        if (operateAreaId == bean.getOperateAreaId()) {
                            areas.add(bean);
                        }
                    }
                    if (listener != null) {
                        listener.onOperationAreasReceived(areas);
                    }
                }
            } else {
                // Starting a fetch here leaves the listener uncalled; data arrives via
                // OperateAreaNotifier.
                if (!requesting) {
                    cacheAreaKey = AppPrefs.getOperationAreaKey();
                    requestOperateAreas();
                }
            }
        } else {
            if (!requesting) {
                cacheAreaKey = AppPrefs.getOperationAreaKey();
                requestOperateAreas();
            }
        }
    }

    /**
     * Returns the live list rather than a copy; it is null until loaded.
     */
    public List<OperationAreaResponse.DataBean.AreaVosBean> getOperateAreaVos3() {
        return operateAreaVos;
    }
}
