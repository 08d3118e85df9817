/*
 * Outcome callback tagged with requestPath: success with a result, an error with only a code and
 * message, or onResultError when an error code comes back with a result.
 */
package com.velnono.base.net;

import com.velnono.base.request.BaseRequest;

/**
 * 请求结果回调，requestPath 为请求路径，用来区分是哪个接口的结果
 */
public interface RequestCallback<T> {

    void onSuccess(BaseRequest<?> request, T result, String requestPath);

    void onError(BaseRequest<?> request, int errorCode, String errorMsg, String requestPath);

    /**
     * 接口返回了错误码，并带有数据
     */
    void onResultError(BaseRequest<?> request, T result, int errorCode, String errorMsg, String requestPath);
}
