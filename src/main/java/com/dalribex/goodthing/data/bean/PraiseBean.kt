/*
 * Like state: the raw count, a preformatted count string, and a liked flag where 1 means liked and
 * 0 means not liked.
 */
package com.dalribex.goodthing.data.bean

import androidx.annotation.Keep

@Keep
data class PraiseBean(
    val likesNum: Int,
    val likesNumStr: String, //显示的点赞数 带角标，如1.1k,100+
    val whetherLike: Int //是否点赞:1表示点赞，0表示未点赞
)
