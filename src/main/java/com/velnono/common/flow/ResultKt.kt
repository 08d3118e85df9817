package com.velnono.common.flow

fun <T> Result<T>.resolve(
    success: (T?, String?) -> Unit,//成功
    failure: ((Int, String?, T?) -> Unit)? = null,//失败
    error: (() -> Unit)? = null//其他
) {
    // Failure and Error always show a toast, even when no callback is given. Success never shows
    // one.
    when (this) {
        is Result.Success -> {
            success(data, message)
        }
        is Result.Failure -> {
            failure?.invoke(code, message, data)
            // The toast comes after the caller's callback has run.
            message.showToast
        }
        is Result.Error -> {
            error?.invoke()
            exception.message.showToast
        }
    }
}
