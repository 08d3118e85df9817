/*
 * Holds a list of comments plus a total count that is a separate field, not derived from the list;
 * defaults are null and 0.
 */
package com.dalribex.goodthing.data.bean

import androidx.annotation.Keep

@Keep
data class CommentListBean(
    val commentsList: ArrayList<CommentBean>? = null, //评论内容列表  （包含评论内容comments,评论人手机号commentUserMobile）
    val commentsNum: Int =0  //评论总数量
)
