package com.dalribex.mebikeapp.data.response.join

import java.util.ArrayList

/**
 * describeList nests lists: each inner list is one group of rows. The process fields are var so
 * they can change after construction.
 */
data class JoinOrderDetailsData(
    //数据信息
    val describeList: ArrayList<ArrayList<JoinDetailsListItem>>,
    val orderStatus: Int,
    val statusText: String,
    val titleText: String,
    //流程 标示
    var processFlag: Int,
    //流程 右日期
    var processRightDate: String,
    //流程 右文字
    var processRightStr: String,
    //流程 左日期
    var processLeftDate: String,
    //流程 左文字
    var processLeftStr: String
)
