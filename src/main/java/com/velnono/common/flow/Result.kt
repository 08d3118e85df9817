package com.velnono.common.flow

import com.velnono.network.core.error.ErrorConverter

/**
 * Holds one outcome: Success with optional data and message, Failure with a code, message and
 * data, or Error wrapping an ErrorConverter. Error is Result<Nothing>, so it fits any Result<T>.
 */
sealed class Result<out T> {
    data class Success<out T>(
        val data: T? = null, val message: String? = null
    ) : Result<T>()

    data class Failure<out T>(
        val code: Int, val message: String?, val data: T?
    ) : Result<T>()

    data class Error(val exception: ErrorConverter) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Failure -> ""
        }
    }
}
