/*
 * Adapts an RxJava observer to BaseResponse envelopes: each emitted response goes to onSuccess or
 * onFailure by its code, and stream errors go to onException. Subclasses must implement onSuccess;
 * the failure and exception hooks do nothing unless overridden.
 */
package com.velnono.network.observer

import com.velnono.network.data.BaseResponse
import com.velnono.network.error.ErrorConverter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class ResponseObserver<T> : Observer<BaseResponse<out T>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: BaseResponse<out T>) {
        // Only code 200 counts as success; for example, a response with code 401 calls
        // onFailure(401, message, data) and never reaches onSuccess.
        if (t.code == 200) {
            onSuccess(t.message, t.data)
        } else {
            onFailure(t.code, t.message, t.data)
        }
    }

    override fun onError(e: Throwable) {
        if (e is ErrorConverter.ApiException) {
            onException(e)
        } else {
            // Errors that are not already ApiException are wrapped with code 1000, so onException
            // always receives an ApiException.
            onException(ErrorConverter.ApiException(e, 1000))
        }
    }

    override fun onComplete() {}

    protected abstract fun onSuccess(message: String, data: T?)

    protected open fun onFailure(code: Int, message: String?, data: T?) {}

    protected open fun onException(e: Throwable?) {}
}
