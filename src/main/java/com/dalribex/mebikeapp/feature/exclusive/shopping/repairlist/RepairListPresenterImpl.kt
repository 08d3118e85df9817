/*
 * Drives paging and cancellation for the repair list. pageNum holds the last page asked for: a
 * refresh resets it to 1, a load-more moves it forward, and a failed load-more moves it back so
 * the same page is asked for again. Page results go to the view through showDataList. A successful
 * cancel reloads the list from page 1.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.exclusive.shapping.RepairListResponse
import com.dalribex.mebikeapp.util.ToastUtils

class RepairListPresenterImpl(activity: Activity, val mView: RepairListView) : BasePresenter(activity), RepairListPresenter {
    private var pageNum = 1
    private var model: RepairListModel = RepairListModel(activity)

    override fun loadData() {
        // requestPage increments pageNum before sending, so this asks for the page after the last
        // one loaded.
        requestPage(pageNum, false)
    }

    override fun cancelRepair(){
        // The id is read from the view when this runs, so the view must set maintainId first.
        val disposable = model.cancelRepair(mView.maintainId,object :ResultHolder<BaseResponse>(){
            override fun setData(data: BaseResponse?) {
                super.setData(data)
                data?.let {
                    // Any non-null reply reloads page 1 as a refresh, which replaces the whole
                    // list.
                    requestPage(1, true)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                ToastUtils.showLibToast(activity, errorMsg)
            }

            override fun onResult(errorCode: Int, errorMsg: String?) {
                onError(errorCode, errorMsg)
            }
        })
        checkUserPayScoreState(disposable)
    }

    override fun onRefresh() {
        requestPage(pageNum, true)
    }

    fun requestPage(page: Int, isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        // Kept so the failure handlers can tell whether a later request has changed pageNum since
        // this one was sent.
        val requested = pageNum
        val disposable = model.requestRepairList(mView.bikeId,pageNum, object : ResultHolder<RepairListResponse>() {
            override fun setData(data: RepairListResponse?) {
                super.setData(data)
                mView.showLoading()
                if (isRefresh) {
                    mView.hideLoading()
                } else {
                    mView.showRetry()
                }
                data?.let {
                    if (!it.data.isNullOrEmpty()) {
                        mView.showDataList(it.data, isRefresh)
                    } else {
                        // An empty page shows the empty state only on refresh; an empty load-more
                        // leaves the list unchanged.
                        if (isRefresh) {
                            mView.showEmpty()
                        }
                    }
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                // Undoes the increment only for a load-more that is still the latest request. If
                // page 2 fails while pageNum is still 2, pageNum drops to 1 and the next loadData
                // asks for page 2 again. If a refresh has already set pageNum to 1, nothing
                // changes.
                if (!isRefresh && pageNum == requested) pageNum--
                if (isRefresh) {
                    mView.showOrderMessage(errorMsg)
                } else {
                    mView.showOrderError(errorMsg)
                }
            }
            override fun onResult(errorCode: Int, errorMsg: String?) {
                super.onResult(errorCode, errorMsg)
                if (!isRefresh && pageNum == requested) pageNum--
                if (isRefresh) {
                    mView.showOrderMessage(errorMsg)
                } else {
                    mView.showOrderError(errorMsg)
                }
                mView.refreshOrder()
            }
        })
        checkUserPayScoreState(disposable)
    }
}
