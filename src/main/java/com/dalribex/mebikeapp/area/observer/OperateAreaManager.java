/*
 * Loads and caches the list of operation areas from a fixed knight search path, with no request
 * body and no adcode checks. queryOperateAreas serves the list in memory or starts
 * requestOperateAreas when it is missing. Each round makes up to three attempts one second apart.
 * A successful response is persisted under the knight preference keys and published through
 * AreaNotifier. Error 2112, or a failed round when a key is known, makes loadCachedOperateAreas
 * reload the persisted JSON on a worker thread and publish it.
 */
package com.dalribex.mebikeapp.area.observer;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.callback.OperationAreaListener;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OperateAreaManager {
    private static OperateAreaManager instance;
    private static Context appContext;
    private List<OperationAreaResponse.DataBean.AreaVosBean> operateAreaVos;
    /**
     * Guards queryOperateAreas against starting a second round while one is running.
     */
    private boolean requesting = false;
    private String cacheAreaKey;
    private int retryCount = 0;
    /**
     * Set on the first request and never cleared, not even by reset.
     */
    private boolean requested = false;

    private OperateAreaManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized OperateAreaManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OperateAreaManager.class) {
                if (instance == null) {
                    instance = new OperateAreaManager(context);
                }
            }
        }
        return instance;
    }

    public void requestOperateAreas() {
        // A leftover count of 3 is cleared, so a new round starts at attempt 1.
        if (retryCount == 3) {
            retryCount = 0;
        }
        retryCount++;
        requesting = true;
        requested = true;
        ApiRequests.requestQuietly(appContext, "/bike/knight/search/operate/area", null, new ResultHolder<OperationAreaResponse>() {
            @Override
            public void onResult(int errno, String errmsg) {
                onError(errno, errmsg);
            }

            @Override
            public void onError(int errno, String errmsg) {
                // Error 2112 stops retrying and loads the persisted list right away.
                if (errno == 2112) {
                    requesting = false;
                    retryCount = 0;
                    loadCachedOperateAreas();
                } else {
                    // On the third failure the round ends, and the cache is read only if a key is
                    // known.
                    if (retryCount == 3) {
                        requesting = false;
                        retryCount = 0;
                        if (!TextUtils.isEmpty(cacheAreaKey)) {
                            loadCachedOperateAreas();
                        }
                    } else {
                        // The retry is posted on the Looper of the thread running this callback.
                        new Handler().postDelayed(OperateAreaManager.this::requestOperateAreas, 1000);
                    }
                }
            }

            @Override
            public void setData(OperationAreaResponse data) {
                if (data != null && data.getData() != null) {
                    requesting = false;
                    retryCount = 0;
                    cacheAreaKey = data.getData().getCacheAreaKey();
                    AppPrefs.setKnightOperationAreaKey(cacheAreaKey);
                    // Keeps operateAreaVos non-null even if the response carries no list.
                    if (CollectionUtils.isEmpty(operateAreaVos)) {
                        operateAreaVos = new ArrayList<>();
                    }
                    if (data.getData().getOperateAreaVos() != null) {
                        operateAreaVos = data.getData().getOperateAreaVos();
                        // The whole response is saved, so the cache loader can parse it back as an
                        // OperationAreaResponse.
                        AppPrefs.setKnightOperationArea(JsonUtils.toJson(data));
                        AreaNotifier.getInstance().publishAreas(operateAreaVos);
                    }
                } else {
                    if (retryCount == 3) {
                        requesting = false;
                        retryCount = 0;
                        if (!TextUtils.isEmpty(cacheAreaKey)) {
                            loadCachedOperateAreas();
                        }
                    } else {
                        new Handler().postDelayed(OperateAreaManager.this::requestOperateAreas, 1000);
                    }
                }
            }
        }, OperationAreaResponse.class);
    }

    private void loadCachedOperateAreas() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String areasCache = AppPrefs.getKnightOperationArea();
                if (!TextUtils.isEmpty(areasCache)) {
                    OperationAreaResponse areaResponse = JsonUtils.fromJson(areasCache, OperationAreaResponse.class);
                    // Unparsable cache, or cache with no list, publishes nothing.
                    if (areaResponse != null && areaResponse.getData() != null && areaResponse.getData().getOperateAreaVos() != null) {
                        operateAreaVos = areaResponse.getData().getOperateAreaVos();
                        AreaNotifier.getInstance().publishAreas(operateAreaVos);
                    }
                } else {
                    // With no cache at all, observers still get the current or an empty list.
                    if (CollectionUtils.isEmpty(operateAreaVos)) {
                        operateAreaVos = new ArrayList<>();
                    }
                    AreaNotifier.getInstance().publishAreas(operateAreaVos);
                }
            }
        }).start();
    }

    /**
     * After reset the list is null, so the next queryOperateAreas starts a new round unless one is
     * running.
     */
    public void reset() {
        cacheAreaKey = "";
        operateAreaVos = null;
    }

    public void queryOperateAreas(OperationAreaListener listener) {
        if (requested) {
            if (getOperateAreaVos2() != null) {
                if (listener != null) {
                    listener.onOperationAreasReceived(getOperateAreaVos2());
                }
            } else {
                // The listener is not called when a fetch starts; results arrive through
                // AreaNotifier.
                if (!requesting) {
                    cacheAreaKey = AppPrefs.getKnightOperationAreaKey();
                    requestOperateAreas();
                }
            }
        } else {
            if (!requesting) {
                cacheAreaKey = AppPrefs.getKnightOperationAreaKey();
                requestOperateAreas();
            }
        }
    }

    public List<OperationAreaResponse.DataBean.AreaVosBean> getOperateAreaVos2() {
        return operateAreaVos;
    }
}
