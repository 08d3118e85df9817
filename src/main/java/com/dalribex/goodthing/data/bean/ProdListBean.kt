package com.dalribex.goodthing.data.bean

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

/**
 *实体类（列表-详情）
 * @param  likesNum        赞数量
 * @param commentsNum     评论数
 * @param  sharedNum        分享数
 * @param  whetherShare     是否分享
 * @param  whetherLike      是否点赞
 * @param  currentPriceStr   当前价格小计
 * @param  videoUrl          视频链接
 * @param  prodName          商品名称
 * @param  prodId            商品id
 * @param  wxShareId         微信分享id
 * @param  prodTitle         商品标题
 * @param  purchaseLink      购买链接
 * @param  originalPriceStr  原价小计
 * @param videoScreenshotUrl 视频截图
 * @param sharePaperwork     分享文案
 */
@Parcelize
@Keep
@Entity(tableName = "prod_info")
data class ProdListBean(
    var commentsNum: Int = 0,
    val commentsNumStr: String? = null,
    val currentPriceStr: String? = null,
    var likesNum: Int = 0,
    var likesNumStr: String? = null,
    val originalPriceStr: String? = null,
    @PrimaryKey
    val prodId: Int = 0,
    val prodName: String? = null,
    val prodTitle: String? = null,
    val purchaseLink: String? = null,
    val sharePaperwork: String? = null,
    var sharedNum: Int = 0,
    val sharedNumStr: String? = null,
    val videoScreenshotUrl: String? = null,
    val videoUrl: String? = null,
    var whetherLike: Int = 0,
    var whetherShare: Int = 0,
    val wxShareId: String? = null,
    val sealUrl: String? = null,
    val couponClerk: String? = null
    ) : Parcelable
