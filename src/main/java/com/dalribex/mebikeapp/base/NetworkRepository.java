/*
 * Wraps server requests for one Activity. Each method builds a parameter map and calls ApiRequests
 * with an ApiPaths endpoint and a typed response class. An anonymous ResultHolder then adapts the
 * response and passes only the inner data object to the caller's callback. In every request,
 * onResult is routed into onError, so a reported result code is handled the same way as a failure.
 * Notice and trouble-type errors go to the callback, while pay-related errors are shown as a
 * toast.
 */
package com.dalribex.mebikeapp.base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.CheckUserPayScoreStateResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;
import com.dalribex.mebikeapp.data.response.repair.mainrepair.TroubleTypeMoreResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.preference.MainPromoCache;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkRepository {
    /**
     * Used as the context for every request and every toast, so the repository must not outlive
     * this Activity.
     */
    private Activity activity;

    public NetworkRepository(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 首页公告列表
     */
    public Disposable getNoticeList(int adPosition,
                                    @Nullable final ResultHolder<List<NoticeResponse.DataBean.NoticeVosBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // adPosition selects the notice slot requested; values 2 and 8 also pick which cache is
        // cleared on an empty reply.
        params.put("adPosition", adPosition);

        return ApiRequests.request(
                getActivity(),
                ApiPaths.INSTANCE.getBikeSelectNotice(),
                params,
                false,
                new ResultHolder<NoticeResponse>() {
                    @Override
                    public void onError(int responseCode, String responseMsg) {
                        super.onError(responseCode, responseMsg);
                        // The callback is optional; with null, the request still runs and an empty
                        // reply still clears the cache.
                        if (callback != null) callback.onError(responseCode, responseMsg);
                    }

                    @Override
                    public void setData(NoticeResponse data) {
                        super.setData(data);
                        //这里数据为空时的处理
                        if (data.getData() != null &&
                                !CollectionUtils.isEmpty(data.getData().getNoticeVos())) {
                            if (callback != null) callback.setData(data.getData().getNoticeVos());
                        } else {
                            if (callback != null) callback.onError(data.getCode(), data.getMessage());
                            //这里数据为空需要清除缓存
                            if (adPosition == 2) {
                                MainPromoCache.clearMainAdvert();
                            } else if (adPosition == 8) {
                                MainPromoCache.clearMainNotice();
                            }
                        }
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        super.onResult(code, msg);
                        // Calls this holder's own onError, which runs super.onError and forwards
                        // to the callback.
                        onError(code, msg);
                    }
                },
                NoticeResponse.class
        );
    }

    /**
     * 故障类型列表
     */
    public Disposable getTroubleTypes(int type,
                                      boolean showLoading,
                                      @Nullable final ResultHolder<ArrayList<TroubleTypeMoreResponse.DataBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        return ApiRequests.request(
                getActivity(),
                ApiPaths.INSTANCE.getTroubleTypesUrl(),
                params,
                showLoading,
                new ResultHolder<TroubleTypeMoreResponse>() {
                    @Override
                    public void onError(int responseCode, String responseMsg) {
                        super.onError(responseCode, responseMsg);
                        if (callback != null) callback.onError(responseCode, responseMsg);
                    }

                    @Override
                    public void setData(TroubleTypeMoreResponse data) {
                        super.setData(data);
                        // An empty list is still passed on; only a null response or null data is
                        // dropped, and then the callback receives nothing.
                        if (data != null && data.getData() != null) {
                            if (callback != null) callback.setData(data.getData());
                        }
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        super.onResult(code, msg);
                        onError(code, msg);
                    }
                },
                TroubleTypeMoreResponse.class
        );
    }

    /**
     * 获取微信支付服务参数
     */
    public Disposable getWechatPayParams(int money,
                                         @NonNull final ResultHolder<GetWechatPayServiceParams.DataBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The money argument is sent under the key type.
        params.put("type", money);

        // requestWithProgress takes no showLoading flag, unlike request.
        return ApiRequests.requestWithProgress(
                getActivity(),
                ApiPaths.INSTANCE.getWechatPayParamsUrl(),
                params,
                new ResultHolder<GetWechatPayServiceParams>() {
                    @Override
                    public void onError(int responseCode, String responseMsg) {
                        super.onError(responseCode, responseMsg);
                        // Errors go to a toast and not to the callback, so the callback only ever
                        // receives data on success.
                        ToastUtils.showLibToast(NetworkRepository.this.getActivity(), responseMsg);
                    }

                    @Override
                    public void setData(GetWechatPayServiceParams data) {
                        super.setData(data);
                        if (data != null && data.getData() != null) {
                            // callback is @NonNull and is called without a null check.
                            callback.setData(data.getData());
                        }
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        super.onResult(code, msg);
                        onError(code, msg);
                    }
                },
                GetWechatPayServiceParams.class);
    }

    public Disposable checkUserPayScoreState(final @NonNull ResultHolder<CheckUserPayScoreStateResponse.DataBean> callback) {
        // Same as fetchPayScoreState with showLoading set to true.
        return fetchPayScoreState(true, callback);
    }

    public Disposable fetchPayScoreState(boolean showLoading, final @Nullable ResultHolder<CheckUserPayScoreStateResponse.DataBean> callback) {
        return ApiRequests.request(
                getActivity(),
                ApiPaths.INSTANCE.getPayScoreStateUrl(),
                null,
                showLoading,
                new ResultHolder<CheckUserPayScoreStateResponse>() {
                    @Override
                    public void onError(int responseCode, String responseMsg) {
                        super.onError(responseCode, responseMsg);
                        ToastUtils.showLibToast(NetworkRepository.this.getActivity(), responseMsg);
                    }

                    @Override
                    public void setData(CheckUserPayScoreStateResponse data) {
                        super.setData(data);
                        if (data != null && data.getData() != null) {
                            // A null callback is allowed; the request still runs and failures are
                            // still shown as a toast.
                            if (callback != null) callback.setData(data.getData());
                        }
                    }

                    @Override
                    public void onResult(int code, String msg) {
                        super.onResult(code, msg);
                        onError(code, msg);
                    }
                },
                CheckUserPayScoreStateResponse.class
        );
    }
}
