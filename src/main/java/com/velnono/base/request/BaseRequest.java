/*
 * Holds at most one callback of each kind, chosen by which setCallback overload is used. Each
 * outcome goes to both when both are set, RequestCallback first. postFailure calls onError on
 * RequestCallback but onFailure on ResponseCallback, because ResponseCallback's onError means an
 * error that came with data.
 */
package com.velnono.base.request;

import com.velnono.base.http.HttpRequest;
import com.velnono.base.http.ResponseCallback;
import com.velnono.base.net.RequestCallback;

/**
 * 请求基类：子类发起请求，结果按请求路径交给设置的回调。
 */
public class BaseRequest<T> extends HttpRequest<T> {

    protected RequestCallback<T> callback;

    protected ResponseCallback<T> responseCallback;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    public void setCallback(ResponseCallback<T> callback) {
        this.responseCallback = callback;
    }

    protected void postResult(T result, String requestPath) {
        if (callback != null) {
            callback.onSuccess(this, result, requestPath);
        }
        if (responseCallback != null) {
            responseCallback.onSuccess(this, result, requestPath);
        }
    }

    protected void postFailure(int code, String msg, String requestPath) {
        if (callback != null) {
            callback.onError(this, code, msg, requestPath);
        }
        if (responseCallback != null) {
            responseCallback.onFailure(this, code, msg, requestPath);
        }
    }
}
