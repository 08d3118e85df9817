/*
 * Collects the Disposables of request subscriptions in one CompositeDisposable, so the owner can
 * cancel all of them with a single dispose call.
 */
package com.velnono.base.http;

import com.velnono.base.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求基类：保存本次请求订阅的 Disposable。
 */
public abstract class HttpRequest<T> implements BaseView<T> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 取消仍在进行的请求，持有者销毁时调用
     */
    public void dispose() {
        // After this call, RxJava disposes any Disposable that addDisposable adds straight away.
        disposables.dispose();
    }
}
