/*
 * Generic result callback whose methods do nothing; subclasses override the outcomes they handle.
 */
package com.dalribex.mebikeapp.callback;

public class ResultHolder<T> {

    public void onResult(int code, String message) {

    }

    public void setData(T data) {

    }

    public void onResultData(int code, String message, T data) {

    }

    public void onError(int code, String message) {

    }

    public void onFailure(int code, String message) {

    }

    public void reset() {

    }
}
