/*
 * Builds and sends the main screen's network requests through ApiRequests.request, each bound to
 * the activity held by BikeApi, and returns the Disposable so the caller can cancel it. Most
 * methods wrap the caller's ResultHolder in an inner holder that unwraps the response's data
 * field, routes onResult into onError and, for some requests, shows a toast on failure. The
 * nearby-bike search needs the city code in AppState.adcode. loadAdCode fills that code from the
 * server using AppState.locationConfig and saves it through AppPrefs.
 */
package com.dalribex.mebikeapp.feature.main;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.base.bike.BikeApi;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.data.response.bike.ProcessingOrderResponse;
import com.dalribex.mebikeapp.data.response.main.AdCodeServerResponse;
import com.dalribex.mebikeapp.data.response.main.CheckVersionResponse;
import com.dalribex.mebikeapp.data.response.main.HomeShowFlagResponse;
import com.dalribex.mebikeapp.data.response.main.SearchBikeResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.http.service.PromoInitializer;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.velnono.common.session.SessionState;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainRequestService extends BikeApi {

    MainRequestService(Activity activity) {
        super(activity);
    }

    /**
     * 查询附近单车
     *
     * @param zoomLevel 大于0时按缩放级别上传zoomLevel
     */
    public Disposable searchNearbyBikes(int zoomLevel, double longitude, double latitude, ResultHolder callback) {
        // Coordinates are sent as strings built by concatenation, e.g. 113.5 becomes "113.5".
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", "" + longitude);
        params.put("latitude", "" + latitude);
        // Without a city code the search does not run. loadAdCode is fired with no callback so
        // AppState.adcode can be filled for a later call, the caller gets error -1000 with an
        // empty message, and null is returned instead of a Disposable.
        if (TextUtils.isEmpty(AppState.adcode)) {
            loadAdCode(null);
            callback.onError(-1000, "");
            return null;
        } else params.put("adCode", AppState.adcode);
        // A zoom of 0 or less leaves zoomLevel out of the request. Otherwise the zoom is mapped to
        // three bands: 17 and up sends 1, 12 to 16 sends 2 and below 12 sends 3. For example, zoom
        // 15 fails the first test and passes the second, giving 2.
        if (zoomLevel > 0) {
            if (zoomLevel >= 17) {
                params.put("zoomLevel", 1);
            } else if (zoomLevel >= 12) {
                params.put("zoomLevel", 2);
            } else params.put("zoomLevel", 3);
        }
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSearchNearBikeAndArea(), params, false, new ResultHolder<SearchBikeResponse>() {

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void setData(SearchBikeResponse response) {
                // A response without data becomes an error that carries the server's own code and
                // message.
                if (response.getData() != null && callback != null) {
                    callback.setData(response.getData());
                } else onError(response.getCode(), response.getMessage());
            }

            // Every onResult is treated as a failure and forwarded to onError after the base
            // handling. The other wrappers below follow the same pattern.
            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code, msg);
            }

            @Override
            public void reset() {
                super.reset();
                callback.reset();
            }
        }, SearchBikeResponse.class);
    }

    //    检测版本
    public Disposable checkVersion(ResultHolder<CheckVersionResponse> callback) {
        // The caller's holder is passed straight through, so it receives the whole
        // CheckVersionResponse.
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeCheckVersion(), null, false, callback, CheckVersionResponse.class);
    }

    /**
     * 获取城市编码
     */
    public Disposable loadAdCode(ResultHolder callback) {
        Map<String, Object> params = new HashMap<>();
        // With no located position there is no local code to send, so nothing is requested and
        // null is returned.
        if (AppState.locationConfig == null) return null;
        params.put("adCode", AppState.locationConfig.adCode);
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSearchOperateCity(), params, false, new ResultHolder<AdCodeServerResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Code -3 starts the same lookup again with the same callback instead of
                // reporting. Every other code reaches the callback as -1 with the server message.
                if (code == -3) {
                    loadAdCode(callback);
                } else if (callback != null) callback.onError(-1, msg);
                // Code 212 is also reported to the callback as -1 above. It then sets the city
                // code to a fixed non-empty marker and shows the message. Because the marker is
                // non-empty, a later searchNearbyBikes sends it instead of fetching the code
                // again.
                if (code == 212) {
                    AppState.adcode = "-999999";
                    ToastUtils.showLibToast(getActivity(), msg);
                }
            }

            @Override
            public void setData(AdCodeServerResponse data) {
                if (data.getData() != null) {
                    // When a different non-empty code was already held, the new one replaces it,
                    // is pushed to SessionState and saved, and the callback gets the whole
                    // response. The promo initialisation below is skipped on this path.
                    if (!TextUtils.isEmpty(AppState.adcode)) {
                        if (!TextUtils.equals(AppState.adcode, data.getData().getAdCode())) {
                            AppState.adcode = data.getData().getAdCode();
                            SessionState.setCityCode(AppState.adcode);
                            AppPrefs.saveAdcode();
                            if (callback != null) callback.setData(data);
                            return;
                        }
                    }
                    // This point is reached when no code was held yet or the server returned the
                    // same code. The value is stored, promotions are initialised only if it is
                    // non-empty, it is saved, and the callback receives null instead of the
                    // response.
                    AppState.adcode = data.getData().getAdCode();
                    if (!TextUtils.isEmpty(AppState.adcode)) {
                        PromoInitializer.INSTANCE.init(getActivity());
                    }
                    AppPrefs.saveAdcode();
                    if (callback != null) callback.setData(null);
                } else if (callback != null) callback.onError(-1, data.getMessage());
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code, msg);
            }
        }, AdCodeServerResponse.class);
    }

    /**
     * Sends the order number with the request overload that takes no boolean flag. The caller's
     * holder gets the raw BaseResponse.
     */
    public Disposable queryOrder(String orderNo, ResultHolder callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeCancel(), params, callback, BaseResponse.class);
    }

    /**
     * 加载首页显示标记
     **/
    public Disposable loadHomeShowFlag(ResultHolder<ArrayList<HomeShowFlagResponse.ShowFlagDataBean>> callback) {
        // Uses a fixed relative path instead of one from ApiPaths. Failures here only show a toast
        // and are never passed to the caller.
        return ApiRequests.request(getActivity(), "/bike/home/page/show/flag", null, false, new ResultHolder<HomeShowFlagResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showLibToast(getActivity(), msg);
            }

            @Override
            public void setData(HomeShowFlagResponse data) {
                super.setData(data);
                // A missing response or a missing list produces no call to the caller at all,
                // neither data nor error.
                if (data == null || data.getData() == null) return;
                callback.setData(data.getData());
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code, msg);
            }
        }, HomeShowFlagResponse.class);
    }

    public Disposable loadProcessingOrder(ResultHolder callback) {
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeOrderStatus(), null, false, new ResultHolder<ProcessingOrderResponse>() {
            @Override
            public void onError(int code, String msg) {
                // Failures only show a toast; the caller's holder is not told.
                super.onError(code, msg);
                ToastUtils.showLibToast(getActivity(), msg);
            }

            @Override
            public void setData(ProcessingOrderResponse data) {
                super.setData(data);
                // Missing data reaches the caller as an error with the server's code and message.
                // Otherwise the caller gets the whole response, not just its data.
                if (data.getData() == null) callback.onError(data.getCode(), data.getMessage());
                else callback.setData(data);
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code, msg);
            }
        }, ProcessingOrderResponse.class);
    }

    public Disposable loadNotices(ResultHolder<List<NoticeResponse.DataBean.NoticeVosBean>> callback) {
        // An empty parameter map is sent here, whereas the other parameterless requests pass null.
        HashMap<String, Object> params = new HashMap<>();
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeSelectNoticeV2(), params, false, new ResultHolder<NoticeResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (callback != null) callback.onError(code, msg);
            }

            @Override
            public void setData(NoticeResponse data) {
                super.setData(data);
                // A null data section or an empty notice list ends here without notifying the
                // caller. The caller is called only when at least one notice exists.
                if (data.getData() == null || CollectionUtils.isEmpty(data.getData().getNoticeVos())) return;
                if (callback != null) callback.setData(data.getData().getNoticeVos());
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code, msg);
            }
        }, NoticeResponse.class);
    }

    /**
     * 加载首页显示标记
     **/
    public Disposable loadHomeShowFlagV2(ResultHolder<ArrayList<HomeShowFlagResponse.ShowFlagDataBean>> callback) {
        // Works like loadHomeShowFlag but uses the V2 path. Only a null response is skipped here,
        // so the caller may receive a null list.
        return ApiRequests.request(getActivity(), "/bike/home/page/show/flagV2", null, false, new ResultHolder<HomeShowFlagResponse>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showLibToast(getActivity(), msg);
            }

            @Override
            public void setData(HomeShowFlagResponse data) {
                super.setData(data);
                if (data == null) return;
                callback.setData(data.getData());
            }

            @Override
            public void onResult(int code, String msg) {
                super.onResult(code, msg);
                onError(code, msg);
            }
        }, HomeShowFlagResponse.class);
    }
}
