/*
 * Top-level helpers that wrap requests and map responses to Result. Thrown errors become Error
 * through ErrorConverter. Code 200 becomes Success, other codes become Failure, and null becomes
 * Error. One extra step on the failure path may open the login screen when the code is -3.
 */
package com.velnono.common.request

import com.velnono.base.util.AppUtil
import com.velnono.common.flow.Navigator
import com.velnono.common.flow.Result
import com.velnono.common.session.SessionState
import com.velnono.network.data.BaseResponse
import com.velnono.network.core.error.ErrorConverter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun <T> executeRequest(block: suspend () -> Result<T>): Result<T> {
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
    return coroutineScope {
        if (response != null) {
            // Only exactly 200 counts as success; 201 or 204 take the failure branch.
            if (response.code == 200) {
                onSuccess?.invoke(this)
                Result.Success(response.data, response.message)
            } else {
                // 本地错误码（-3）且缓存城市与当前城市一致时打开登录页
                if (response.code == -3 && AppUtil.cachedCityName() == SessionState.cityName) {
                    // Navigation happens before onFailure runs, and the Failure result is still
                    // returned afterwards.
                    Navigator.openLogin()
                }
                onFailure?.invoke(this)
                Result.Failure(response.code, response.message, response.data)
            }
        } else {
            onNull?.invoke(this)
            // A missing response is reported like an I/O failure, converted from a new IOException
            // that carries no message.
            Result.Error(ErrorConverter.convert(IOException()))
        }
    }
}
