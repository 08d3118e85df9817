/*
 * Anything that starts RxJava subscriptions and takes their Disposables to manage.
 */
package com.velnono.base.view;

import io.reactivex.disposables.Disposable;

/**
 * 发起请求的一方：订阅时把 Disposable 交给它统一管理。
 */
public interface BaseView<T> {

    void addDisposable(Disposable disposable);
}
