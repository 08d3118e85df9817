/*
 * Maps the lifecycle of an Rx response stream onto the optional LoadState LiveData. Subscribing
 * shows LOADING, each response shows SHOW_CONTENT, and an error shows FAILED. Failure codes equal
 * to getLocalErrorCode() go to onLocalError instead of the parent's handling.
 */
package com.velnono.common.observer

import androidx.lifecycle.MutableLiveData
import com.velnono.base.view.BaseView
import com.velnono.base.viewmodel.LoadState
import com.velnono.network.data.BaseResponse
import com.velnono.network.observer.ResponseObserver
import io.reactivex.disposables.Disposable

/**
 * 描述:           订阅者基类
 */
abstract class BaseObserver<T>(
        open val view: BaseView<*>? = null,
        open val stateLiveData: MutableLiveData<LoadState>? = null
) : ResponseObserver<T>() {

    /**
     * FAILED is written before showFailed() runs, so an override of showFailed cannot skip that
     * state.
     */
    override fun onError(e: Throwable) {
        stateLiveData?.value = LoadState.FAILED
        showFailed()
        super.onError(e)
    }

    open fun getLocalErrorCode() = -3

    override fun onSubscribe(d: Disposable) {
        // With no view, nothing happens here: no LOADING is written even if a LiveData is set, and
        // the Disposable is not registered anywhere.
        view?.let {
            showLoading()
            it.addDisposable(d)
        }
    }

    override fun onNext(t: BaseResponse<out T>) {
        //有新数据进来，显示内容
        showContent()
        super.onNext(t)
    }

    override fun onFailure(code: Int, responseMessage: String?, data: T?) {
        // With the default -3, a failure code of -3 calls only onLocalError() and skips super; any
        // other code, such as 500, reaches super.onFailure.
        when (code) {
            getLocalErrorCode() -> {
                onLocalError()
            }
            else -> super.onFailure(code, responseMessage, data)
        }
    }

    open fun showFailed() {
        stateLiveData?.value = LoadState.FAILED
    }

    open fun showLoading() {
        stateLiveData?.value = LoadState.LOADING
    }

    open fun showContent() {
        stateLiveData?.value = LoadState.SHOW_CONTENT
    }

    open fun onLocalError() {}
}
