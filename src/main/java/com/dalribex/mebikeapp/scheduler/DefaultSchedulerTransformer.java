/*
 * Fixes the scheduler pair to RxJava's io pool for subscribing and the Android main thread for
 * delivering results.
 */
package com.dalribex.mebikeapp.scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DefaultSchedulerTransformer<T> extends SchedulerTransformer<T> {

    public DefaultSchedulerTransformer() {
        super(io.reactivex.schedulers.Schedulers.io(), AndroidSchedulers.mainThread());
    }
}
