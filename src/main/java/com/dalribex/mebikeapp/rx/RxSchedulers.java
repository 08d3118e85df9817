package com.dalribex.mebikeapp.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求常用的线程切换
 */
public class RxSchedulers {

    /**
     * 在 io 线程订阅，在主线程接收结果；传给 Observable.compose()
     */
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
