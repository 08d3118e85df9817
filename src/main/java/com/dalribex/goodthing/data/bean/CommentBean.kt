package com.dalribex.goodthing.data.bean

import androidx.annotation.Keep

/**
 * 评论内容
 * @property comments String
 * @property commentUserMobile String
 */
@Keep
data class CommentBean(val commentUserMobile: String, val comments: String,val commentTime: String)
