/*
 * Observer base with empty callbacks except onError, so subclasses override only the events they
 * handle.
 */
package com.valtevia.mylibrary.net;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 社区请求的观察者：子类在 onNext 里按 errno 处理应答，在 onError 里处理网络错误
 */
public abstract class CommonObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        // The error is logged and not rethrown. Unless a subclass overrides this, a failed request
        // shows nothing to the user.
        Log.e("CommonObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
