package com.velnono.common.flow

/**
 * Failure and Error call their optional callback first and then pass the message to showToast, so
 * that call happens even when no callback is given.
 */
fun <T> Result<T>.resolve(
    onSuccess: (T?, String?) -> Unit,//成功
    onFailure: ((Int, String?, T?) -> Unit)? = null,//失败
    onError: (() -> Unit)? = null//其他
) {
    when (this) {
        is Result.Success -> {
            onSuccess(data, message)
        }
        is Result.Failure -> {
            onFailure?.invoke(code, message, data)
            message.showToast
        }
        is Result.Error -> {
            onError?.invoke()
            exception.message.showToast
        }
    }
}

@JvmName("resolveResult")
fun <T> resolve(
    result: Result<T>,
    onSuccess: (T?, String?) -> Unit,
    onFailure: ((Int, String?, T?) -> Unit)? = null,
    onError: (() -> Unit)? = null
) = result.resolve(onSuccess, onFailure, onError)

/**
 * 以 Toast 显示这段文字，空文字不显示
 */
val CharSequence?.showToast: Unit
    get() = ToastUtils.showToast(this)
