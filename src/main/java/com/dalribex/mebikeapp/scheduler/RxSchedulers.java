/*
 * Returns a new io-to-main transformer on each call, typed to the caller's stream, for use with
 * compose().
 */
package com.dalribex.mebikeapp.scheduler;

/**
 * 使用的时候调用方便
 */
public class RxSchedulers {

    public static <T> DefaultSchedulerTransformer<T> create() {
        return new DefaultSchedulerTransformer<>();
    }
}
