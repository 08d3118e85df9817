/*
 * Request base whose protected helpers report outcomes. Success and plain failure reuse
 * BaseRequest's posting. deliverFailure covers an error code that still carries a result. Each
 * outcome goes to both kinds of callback, skipping any that is not set.
 */
package com.velnono.base.presenter;

import com.velnono.base.request.BaseRequest;

/**
 * 请求基类：结果按请求路径交给设置的回调。
 */
public class BasePresenter<T> extends BaseRequest<T> {

    protected void deliverResult(T result, String requestPath) {
        postResult(result, requestPath);
    }

    protected void reportFailure(int code, String msg, String requestPath) {
        postFailure(code, msg, requestPath);
    }

    /**
     * 接口返回错误码，同时带回数据
     */
    protected void deliverFailure(T result, int code, String msg, String requestPath) {
        // The two callback types name this case differently: onResultError on RequestCallback and
        // onError on ResponseCallback.
        if (callback != null) {
            callback.onResultError(this, result, code, msg, requestPath);
        }
        if (responseCallback != null) {
            responseCallback.onError(this, result, code, msg, requestPath);
        }
    }
}
