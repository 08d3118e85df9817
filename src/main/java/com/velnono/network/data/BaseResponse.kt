package com.velnono.network.data

import androidx.annotation.Keep

/**
 * 接入层数据封装
 */
@Keep
data class BaseResponse<T>(var code: Int, var message: String, val data: T?)
