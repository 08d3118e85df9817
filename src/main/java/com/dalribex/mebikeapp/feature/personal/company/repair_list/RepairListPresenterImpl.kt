/*
 * Drives paging and cancellation for the rescue list. It asks the view for the bike id, rescue
 * type and record id, then passes them to RepairListModel. One page counter is shared by refresh
 * and load-more: refresh resets it to 1, load-more advances it, and a failed load-more steps it
 * back. Results flow back through RepairListView, and each request's Disposable is handed to
 * checkUserPayScoreState.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueListResponse
import com.dalribex.mebikeapp.util.CollectionUtils

class RepairListPresenterImpl internal constructor(activity: Activity, private val view: RepairListView) : BasePresenter(activity), RepairListPresenter {
    private var page: Int = 1 // 加载页数
    private val model: RepairListModel = RepairListModel(activity) // 数据请求管理类

    /**
     * 获取下一页数据
     */
    fun loadNextPage() {
        loadList(false)
    }

    /**
     * 刷新列表
     */
    fun onRefresh() {
        loadList(true)
    }

    /**
     * @param refresh 加载状态
     * 接单列表
     */
    private fun loadList(refresh: Boolean) {
        // 页数控制
        if (refresh) {
            page = 1
        } else {
            // For example, at page 3 loadNextPage requests page 4. If that fails, onError or
            // onResult sets page back to 3, so the next attempt asks for page 4 again.
            page++
        }

        checkUserPayScoreState(model.requestRescueList(view.getBikeId(), view.getRescueType(), page, object : ResultHolder<EmergencyRescueListResponse>() {
            override fun onError(code: Int, error: String?) {
                super.onError(code, error)
                if (refresh) {
                    view.showOrderMessage(error)
                } else {
                    page--
                    view.showOrderError(error)
                }
            }

            override fun setData(data: EmergencyRescueListResponse?) {
                super.setData(data)
                view.showLoading()
                if (refresh) {
                    view.hideLoading()
                } else {
                    view.showRetry()
                }
                data?.let {
                    view.showDataList(it.data, refresh) // 返回记录列表
                    // On refresh showDataList has already cleared the rows, so a null or empty
                    // first page shows the empty view over an empty list.
                    if (refresh && CollectionUtils.isEmpty(it.data)) view.showEmpty() // 显示空view
                }
            }


            override fun onResult(code: Int, error: String?) {
                super.onResult(code, error)
                if (refresh) {
                    view.showOrderMessage(error)
                } else {
                    page--
                    view.showOrderError(error)
                }
                view.refreshOrder() // 刷新界面
            }
        }))
    }

    /**
     * 取消救援
     */
    fun cancelRescue() {
        // The id is read when the request is built, so the view must store it beforehand. Only
        // success is handled, and it tells the view to reload.
        checkUserPayScoreState(model.requestCancel(view.getEmergencyId(), object : ResultHolder<BaseResponse>() {
            override fun setData(data: BaseResponse?) {
                super.setData(data)
                view.onCancelSuccess()
            }
        }))
    }

    fun getView() = view
}
