/*
 * Callbacks the presenter calls after each page request. They end the refresh or load-more state,
 * then show rows, the empty panel or the network panel.
 */
package com.dalribex.mebikeapp.feature.join.myjoin

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.join.MyJoinResponse

interface MyJoinView : ViewAttachable<MyJoinPresenter> {
    fun finishRefresh()
    fun enableLoadMore()
    fun showEmpty()
    fun showNetworkError()
    fun showOrders(mDatas: List<MyJoinResponse.DataBean.OrderBean>, isRefresh: Boolean)
    fun hideStatusViews()
    fun showRefreshError(result: String)
    fun showLoadMoreError(result: String)


}
