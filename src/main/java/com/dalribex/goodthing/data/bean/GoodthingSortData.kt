/*
 * Sort option whose id is the backend parameter value; only isSelected can change after
 * construction.
 */
package com.dalribex.goodthing.data.bean

import androidx.annotation.Keep

@Keep
data class GoodthingSortData(
    var isSelected: Boolean = false,
    val title: String = "",//标题
    val id: Int = 0 //后台参数值
)
