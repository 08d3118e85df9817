/*
 * Three outcomes per request: success with a model, an error code with a model, or a failure with
 * only a code and message.
 */
package com.velnono.base.http;

/**
 * 请求结果回调，url 为请求路径，用来区分是哪个接口的结果
 */
public interface ResponseCallback<T> {

    void onSuccess(HttpRequest<?> request, T model, String url);

    /**
     * 接口返回了错误码，并带有数据
     */
    void onError(HttpRequest<?> request, T model, int code, String msg, String url);

    void onFailure(HttpRequest<?> request, int code, String msg, String url);
}
