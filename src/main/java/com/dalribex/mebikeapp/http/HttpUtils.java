package com.dalribex.mebikeapp.http;

import android.app.Activity;
import android.content.Context;

import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 表单 POST 请求的入口，结果经 ResultHolder 回到主线程；请求本身由 {@link ApiRequests} 完成。
 */
public class HttpUtils {

    public static <T extends BaseResponse> Disposable postRequest(Activity activity, String url, Map<String, Object> params,
                                                                  boolean needProgress, ResultHolder resultHolder, Class<T> entityClass) {
        return ApiRequests.request(activity, url, params, needProgress, resultHolder, entityClass);
    }

    /**
     * 不显示加载框
     */
    public static <T extends BaseResponse> Disposable postRequest(Activity activity, String url, Map<String, Object> params,
                                                                  ResultHolder resultHolder, Class<T> entityClass) {
        return ApiRequests.request(activity, url, params, false, resultHolder, entityClass);
    }

    public static <T extends BaseResponse> Disposable requestWithProgress(Activity activity, String url, Map<String, Object> params,
                                                                          ResultHolder resultHolder, Class<T> entityClass) {
        return ApiRequests.requestWithProgress(activity, url, params, resultHolder, entityClass);
    }

    /**
     * 不绑定页面、不显示加载框
     */
    public static <T extends BaseResponse> Disposable requestQuietly(Context context, String url, Map<String, Object> params,
                                                                     ResultHolder resultHolder, Class<T> entityClass) {
        return ApiRequests.requestQuietly(context, url, params, resultHolder, entityClass);
    }
}
