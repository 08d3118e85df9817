/*
 * Drives paging for the record list: it keeps the current page number, asks the model for that
 * page of the type the view reports, and turns each outcome into view calls. A successful refresh
 * with no rows shows the empty state and stops load-more. Failures roll back the page and report
 * the message through the view.
 */
package com.dalribex.mebikeapp.feature.join.record

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.join.JoinRecordResponse
import com.dalribex.mebikeapp.util.CollectionUtils

class JoinRecordPresenterImpl(mContext: Activity, mView: JoinRecordView):BasePresenter(mContext),
    JoinRecordPresenter {


    var view: JoinRecordView = mView
        private set
    private val context: Activity = mContext
    /**
     * One-based; reset to 1 on refresh and raised before each load-more, then lowered again if that
     * request fails.
     */
    private var page = 1
    private var model: JoinRecordModel? = null

    /**
     * Attaching first means the view's presenter is bound as soon as this object is constructed.
     */
    init {
        view.attachView(this)
        model = JoinRecordModel(context)
    }

    /**
     * Example: a refresh sets page to 1, and two load-mores request pages 2 and 3; if page 3
     * fails, page drops back to 2, so the next load-more asks for 3 again.
     */
    override fun loadPage(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        model?.requestRecords(
            view.getListType() , page,
            object : ResultHolder<ArrayList<JoinRecordResponse.DataBean>>() {

                override fun setData(data: ArrayList<JoinRecordResponse.DataBean>?) {
                    super.setData(data)
                    if (refresh) {
                        view.hideLoading()
                        if (CollectionUtils.isEmpty(data)) {
                            view.showLoading()
                            view.showEmpty()
                            // An empty message ends load-more without showing a toast.
                            view.showOrderError("")
                            return
                        }
                    } else {
                        // Marks the load-more finished successfully before the new rows are
                        // appended.
                        view.showRetry()
                    }
                    view.updateList(data, refresh)
                }

                override fun onResult(resultCode: Int, message: String?) {
                    super.onResult(resultCode, message)
                    if (!refresh) page--
                    view.showLoading()
                    view.showEmpty()
                    if (refresh) {
                        view.showOrderMessage(message)
                    } else {
                        view.showOrderError(message)
                    }
                }

                override fun onError(e: Int, message: String?) {
                    super.onError(e, message)
                    if (!refresh) page--
                    view.showLoading()
                    view.showEmpty()
                    if (refresh) {
                        view.showOrderMessage(message)
                    } else {
                        view.showOrderError(message)
                    }
                }
            })
    }
}
