/*
 * Base presenter that creates its model when constructed and holds its view only through a weak
 * reference, so it never keeps the view alive. As a LifecycleObserver it reacts only after being
 * added to a Lifecycle: ON_STOP disposes the subscription container, and ON_DESTROY also detaches
 * the view.
 */
package com.velnono.base.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

/**
 * 功能：presenter 基类
 */
abstract class BasePresenter<M : BaseModel, V : BaseView> : LifecycleObserver {

    private var viewRef: WeakReference<V>? = null

    private var compositeDisposable: CompositeDisposable? = null

    protected var model: M? = null

    //创建presenter时即创建Model并初始化订阅容器
    init {
        // createModel runs inside the base constructor, before subclass property initializers, so
        // an override must not rely on subclass fields.
        model = createModel()
        compositeDisposable = CompositeDisposable()
    }

    //取消持有的订阅关系
    private fun clearDisposables() {
        // Setting the field to null makes a later call a no-op, so a stop followed by a destroy
        // disposes only once.
        compositeDisposable?.apply {
            dispose()
            compositeDisposable = null
        }

    }

    /**
     * 创建Model子类
     */
    protected abstract fun createModel(): M

    /**
     * 绑定view
     */
    fun attachView(view: V) {
        viewRef = WeakReference(view)
    }

    /**
     * 解除绑定view
     */
    fun detachView() {
        viewRef?.clear()
        viewRef = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected fun onStart() {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected fun onResume() {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected fun onDestroy() {
        //解绑view，清除订阅
        detachView()
        clearDisposables()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected fun onStop() {
        clearDisposables()
    }

}
