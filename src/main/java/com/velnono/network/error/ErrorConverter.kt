/*
 * Turns request failures into an ApiException with a code and a readable message; an ApiException
 * is passed through unchanged. Branch order matters: SocketTimeoutException is an IOException, so
 * it must be tested before the I/O branch, which catches every remaining IOException. HTTP status
 * codes lie in 100 to 599, so they never collide with the 1000 to 1003 codes defined here.
 */
package com.velnono.network.error

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/**
 * 把请求过程中的异常转换为带错误码和提示语的 ApiException
 */
object ErrorConverter {
    /** 未知错误 */
    const val UNKNOWN = 1000
    /** 数据解析错误 */
    const val PARSE_ERROR = 1001
    /** 网络连接失败 */
    const val NETWORK_ERROR = 1002
    /** 连接超时 */
    const val TIMEOUT_ERROR = 1003

    /**
     * Keeps the original throwable as its cause. message defaults to the cause's own message when
     * none is given.
     */
    class ApiException(throwable: Throwable, val code: Int, override val message: String? = throwable.message) :
        Exception(throwable)

    /**
     * HTTP 错误保留其状态码；已是 ApiException 的原样返回
     */
    @JvmStatic
    fun handleException(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        is HttpException -> ApiException(e, e.code(), "网络错误")
        is JsonParseException, is JSONException, is ParseException -> ApiException(e, PARSE_ERROR, "数据解析错误")
        is SocketTimeoutException -> ApiException(e, TIMEOUT_ERROR, "网络连接超时")
        is ConnectException, is UnknownHostException, is IOException -> ApiException(e, NETWORK_ERROR, "网络连接失败")
        else -> ApiException(e, UNKNOWN, "未知错误")
    }
}
