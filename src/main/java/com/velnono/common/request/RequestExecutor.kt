/*
 * Turns suspend calls and raw BaseResponse objects into the three Result shapes. Thrown errors
 * become Error through ErrorConverter. A response with code 200 becomes Success, any other code
 * becomes Failure, and a null response becomes Error.
 */
package com.velnono.common.request

import com.velnono.common.flow.Result
import com.velnono.network.data.BaseResponse
import com.velnono.network.core.error.ErrorConverter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class RequestExecutor {

    /**
     * Every Throwable thrown by block is caught and converted, so callers get a Result and no
     * exception.
     */
    suspend fun <T> execute(block: suspend () -> Result<T>): Result<T> {
        return try {
            block()
        } catch (e: Throwable) {
            Result.Error(ErrorConverter.convert(e))
        }
    }

    suspend fun <T> executeResponse(
        response: BaseResponse<T>?,
        onSuccess: (suspend CoroutineScope.() -> Unit)? = null,
        onFailure: (suspend CoroutineScope.() -> Unit)? = null,
        onNull: (suspend CoroutineScope.() -> Unit)? = null
    ): Result<T> {
        // Each callback runs in this scope before its Result is built. For example, code 404 runs
        // onFailure and then returns Failure(404, message, data).
        return coroutineScope {
            if (response != null) {
                if (response.code == 200) {
                    onSuccess?.invoke(this)
                    Result.Success(response.data, response.message)
                } else {
                    response.code
                    onFailure?.invoke(this)
                    Result.Failure(response.code, response.message, response.data)
                }
            } else {
                onNull?.invoke(this)
                Result.Error(ErrorConverter.convert(IOException()))
            }
        }
    }
}
