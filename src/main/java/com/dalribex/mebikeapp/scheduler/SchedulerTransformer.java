/*
 * An ObservableTransformer that moves subscription work onto one scheduler and delivers emissions
 * on another. It is declared with raw types, so T only types the subclasses and the returned
 * source is untyped.
 */
package com.dalribex.mebikeapp.scheduler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

public class SchedulerTransformer<T> implements ObservableTransformer {

    private Scheduler subscribeScheduler;
    private Scheduler observeScheduler;

    public SchedulerTransformer(Scheduler target1, Scheduler target2) {
        subscribeScheduler = target1;
        observeScheduler = target2;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        // Wherever subscribeOn is placed, it sets the thread where the upstream subscription and
        // its work start. observeOn switches only what comes after it, so operators a caller adds
        // after compose run on observeScheduler.
        return upstream
                .subscribeOn(subscribeScheduler) // 指定 subscribe() 发生的线程
                .observeOn(observeScheduler); // 指定事件消费的线程

    }
}
