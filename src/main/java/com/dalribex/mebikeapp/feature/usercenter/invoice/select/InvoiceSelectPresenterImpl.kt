/*
 * Drives the invoice-select screen: onRefresh resets to page 1 and onLoad moves to the next page,
 * and both go through loadInvoices. loadInvoices asks InvoiceSelectModel for that page and pushes
 * the totals, count and list into the view. The page counter and the min and max amounts are state
 * shared between the request callbacks and the getters, which return whatever the last successful
 * response set.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceSelectResponse

class InvoiceSelectPresenterImpl(context: Activity, val view: InvoiceSelectView) :
        BasePresenter(context), InvoiceSelectPresenter {

    private val model: InvoiceSelectModel

    private var pageNum = 1

    /**
     * The getters return 20 and 1000 until the first successful response replaces them.
     */
    private var minAmount = 20

    private var  maxAmount = 1000

    init {
        model = InvoiceSelectModel(context)
    }

    /**
     * Next page: the page number is advanced before the request and rolled back if the load fails.
     */
    override fun onLoad() {
        pageNum += 1
        loadInvoices(false)
    }

    override fun onRefresh() {
        pageNum = 1
        loadInvoices(true)
    }

    override fun getMinAmount(): Int {
        return minAmount
    }

    override fun getMaxAmount(): Int {
        return maxAmount
    }


    private fun loadInvoices(refresh: Boolean) {
        model?.requestInvoiceList(view.type(), pageNum, refresh, object : ResultHolder<InvoiceSelectResponse.DataBean>() {
            override fun setData(data: InvoiceSelectResponse.DataBean) {
                super.setData(data)
                view.showLoading()
                minAmount = data.minAmount
                maxAmount = data.maxAmount
                if (refresh) {
                    view.hideLoading()
                } else {
                    view.showRetry()
                }
                view.showCount(data.count)
                view.showTotalAmount(data.countAmount)
                val list = data.invoiceList
                // A null list updates nothing in the view, while an empty one shows the empty
                // state even on a later page.
                if (list != null) {
                    if (list.isEmpty()) {
                        view.showEmpty()
                    } else {
                        view.showInvoiceList(list, refresh)
                    }
                }
            }

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                if (refresh) {
                    view.showOrderMessage(message)
                } else {
                    // Undoes the increment from onLoad, so after a failed step from page 2 to page
                    // 3 the next onLoad asks for page 3 again.
                    pageNum -= 1
                    view.showOrderError(message)
                }
            }

            override fun onResult(code: Int, message: String?) {
                super.onResult(code, message)
                // Every result is also routed through onError above, so it shows a message or, for
                // a next-page load, rolls pageNum back as well.
                onError(code, message)
                view.refreshOrder()
            }
        })
    }
}
