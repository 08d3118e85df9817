/*
 * Offers the same product-list requests as suspend functions that return a Result instead of
 * pushing into LiveData, plus local caching of product lists. Each call builds its parameter map
 * first. Inside execute it then creates the GoodthingApi service, attaches the endpoint path
 * through RequestParamsBuilder and unwraps the response with executeResponse. The cache methods
 * delegate to the ProdRepository singleton.
 */
package com.dalribex.goodthing.data.repository

import com.dalribex.goodthing.api.GoodthingApi
import com.dalribex.goodthing.data.bean.LabelListBean
import com.dalribex.goodthing.data.bean.PraiseBean
import com.dalribex.goodthing.data.bean.ProdListBean
import com.dalribex.goodthing.data.dao.ProdRepository
import com.velnono.common.flow.RequestParamsBuilder
import com.velnono.common.flow.Result
import com.velnono.common.request.RequestExecutor
import com.velnono.network.ApiManager

class ProductRepository : RequestExecutor() {

    /*** 获取商品列表*/
    suspend fun fetchProdList(
        orderType: Int,
        labels: Int,
        publishTimeType: Int,
        pageNum: Int,
        pageSize: Int
    ): Result<List<ProdListBean>> {
        // Every value is sent as a string. pageNum is a plain Int here, so the paging state and
        // any rollback after a failure stay with the caller.
        val params = HashMap<String, String>()
        params["orderType"] = orderType.toString()
        params["labels"] = labels.toString()
        params["publishTimeType"] = publishTimeType.toString()
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = pageSize.toString()
        return execute {
            val api = ApiManager.getInstance().createService(GoodthingApi::class.java)
            val map = RequestParamsBuilder.buildParams("/ecommerce/prod/list", params)
            executeResponse(api.fetchProducts(map))
        }
    }

    suspend fun fetchLabelList(): Result<List<LabelListBean>> {
        return execute {
            val api = ApiManager.getInstance().createService(GoodthingApi::class.java)
            val map = RequestParamsBuilder.buildParams("/ecommerce/label/list", null)
            executeResponse(api.fetchLabels(map))
        }
    }

    /*** 点赞*/
    suspend fun likeProd(prodId: Int, whetherLike: Int): Result<PraiseBean> {
        val params = HashMap<String, String>()
        // Sends the opposite of the current state: whetherLike 0 becomes likedStatus "1", and any
        // other value becomes "0".
        params["likedStatus"] = if (whetherLike == 0) {
            1
        } else {
            0
        }.toString()
        params["prodId"] = prodId.toString()
        return execute {
            val api = ApiManager.getInstance().createService(GoodthingApi::class.java)
            val map = RequestParamsBuilder.buildParams("/ecommerce/like/thumbsUp", params)
            executeResponse(api.thumbsUp(map))
        }
    }

    /*** 缓存数据*/
    suspend fun saveProdList(list: List<ProdListBean>) {
        // Hands the whole list to the ProdRepository singleton in a single insert call.
        ProdRepository.getInstance().insert(list)
    }

    /*** 清空缓存*/
    suspend fun clearProdList() {
        ProdRepository.getInstance().deleteAll()
    }
}
