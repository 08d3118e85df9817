/*
 * An exception that carries an error code and a message. convert classifies any Throwable through
 * the network error handler and copies its code and message, but not the original cause.
 */
package com.velnono.network.core.error

import com.velnono.network.error.ErrorConverter.handleException

/**
 * 请求失败的错误码与提示语，由 [convert] 从异常得到
 */
class ErrorConverter(val code: Int, override val message: String?) : Exception(message) {

    companion object {
        @JvmStatic
        fun convert(e: Throwable): ErrorConverter {
            val apiException = handleException(e)
            return ErrorConverter(apiException.code, apiException.message)
        }
    }
}
