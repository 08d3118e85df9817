/*
 * Pairs a label's id with its name; both are required, since neither has a default.
 */
package com.dalribex.goodthing.data.bean

import androidx.annotation.Keep

@Keep
data class LabelListBean(
    val labelId: Int, //标签id
    val labelName: String  //标签名字
)
