/*
 * Tracks the current page number and asks the model for that page, then passes the result to the
 * view. loadRecords sets pageNum before it calls requestRecords, and it is the only caller of
 * requestRecords. On success, a refresh that returns an empty list puts the view into its empty
 * state and returns before showRecords. On error, the view is put into its empty state and a
 * failed load-more moves the page number back.
 */
package com.dalribex.mebikeapp.feature.join.income.conversionRecord

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse
import com.dalribex.mebikeapp.util.CollectionUtils

class ConversionRecordPresenterImpl(context: Activity,
                                    val view: ConversionRecordView) : BasePresenter(context), ConversionRecordPresenter {

    private var pageNum = 1
    private var model: ConversionRecordModel? = ConversionRecordModel(context)

    private fun requestRecords(isRefresh: Boolean) {
        // The callback captures isRefresh from this call, so each response is handled as the kind
        // of load that started it.
        model?.fetchRecords(pageNum, object : ResultHolder<ArrayList<ConversionRecordResponse.DataBean.ResultListBean>>() {
            override fun setData(t: ArrayList<ConversionRecordResponse.DataBean.ResultListBean>?) {
                super.setData(t)
                if (isRefresh) {
                    view.hideLoading()
                    if (CollectionUtils.isEmpty(t)) {
                        view.showLoading()
                        view.showEmpty()
                        view.showOrderError("")
                        return
                    }
                } else {
                    view.showRetry()
                }
                view.showRecords(t, isRefresh)
            }

            override fun onError(errorCode: Int, msg: String?) {
                super.onError(errorCode, msg)
                view.showLoading()
                view.showEmpty()
                // For example, after a failed request for page 3, pageNum is back at 2, so the
                // next load-more asks for page 3 again.
                if (!isRefresh) pageNum--
                if (isRefresh)
                    view.showOrderMessage(msg)
                else
                    view.showOrderError(msg)
            }

        })
    }

    /**
     * A refresh resets pageNum to 1 and a load-more increments it before the request. For example,
     * two load-mores after a refresh ask for pages 2 and 3. A failed load-more steps it back.
     */
    override fun loadRecords(isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        requestRecords(isRefresh)
    }
}
