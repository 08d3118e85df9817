/*
 * Used with onErrorResumeNext, it replaces any upstream error with an error observable carrying
 * the exception that ErrorConverter.handleException returns.
 */
package com.velnono.network.error

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 错误类型转换
 */
internal open class HttpErrorHandler<T> : Function<Throwable, Observable<T>> {
    override fun apply(throwable: Throwable): Observable<T> {
        return Observable.error(ErrorConverter.handleException(throwable))
    }
}
