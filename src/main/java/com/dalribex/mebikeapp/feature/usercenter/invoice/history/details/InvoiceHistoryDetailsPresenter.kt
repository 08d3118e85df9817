/*
 * Loads an invoice's detail groups for the view's invoice id through the request model, passes
 * them to the view, and later emails the invoice using a detail string held in the presenter. That
 * string, detailData, is shared state: a two-group load overwrites it, setDetailData can replace
 * it, and submitDetails sends whatever it holds at call time, which is the empty string if nothing
 * has set it. Results and errors from the email request both end in view.showResult with a success
 * flag and message.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse

/**
 * 发票详情
 */
class InvoiceHistoryDetailsPresenter(context : Activity,val view : InvoiceHistoryDetailsView) : BasePresenter(context),InvoiceHistoryDetailsContract{

    /**
     * Nullable but created here, so the model calls run unless it is set to null elsewhere, in
     * which case they are silently skipped.
     */
    private  var model : InvoiceHistoryDetailsRequest? = InvoiceHistoryDetailsRequest(context)
    /**
     * Starts empty, and submitDetails sends it unchanged until a load or setDetailData fills it.
     */
    private var detailData = ""
    override fun setDetailData(value: String) {
        this.detailData = value
    }

    override fun getDetailData2(): String {
        return detailData
    }

    override fun loadDetails() {
        this.model?.requestInvoiceDetails(
                view.getInvoiceId(),
                object : ResultHolder<java.util.ArrayList<InvoiceHistoryDetailsResponse.DataBean>>(){
                    override fun setData(data: java.util.ArrayList<InvoiceHistoryDetailsResponse.DataBean>) {
                        super.setData(data)
                        // An empty result adds no marker row.
                        // When extra details exist, a marker row with more = true is appended to
                        // the first group's list so the view can show a "more" entry.
                        if (data.isNotEmpty() && data[0].moreDetailList != null) {
                            val data1 = InvoiceHistoryDetailsResponse.DataBean.InvoiceDetailListBean()
                            data1.isMore = true
                            data[0].invoiceDetailList.add(data1)
                        }
                        view.showDetails(data)
                        // Only a result with exactly two groups updates detailData; any other size
                        // keeps the previous value. The marker row is only ever appended to the
                        // first group, so the last entry of the second group is a real row, e.g.
                        // second group [a, b] gives detailData = b.detailData.
                        if (data.size == 2) {
                            if (data[1].invoiceDetailList != null && data[1].invoiceDetailList.isNotEmpty() && data[1].invoiceDetailList[data[1].invoiceDetailList.size - 1] != null) {
                                detailData = data[1].invoiceDetailList[data[1].invoiceDetailList.size - 1].detailData
                            }
                        }
                    }
                })
    }

    override fun submitDetails() {
        // Uses the stored detailData, so calling this before a load has finished sends the old or
        // empty value.
        this.model?.sendInvoiceEmail(view.getInvoiceId(),this.detailData,object : ResultHolder<BaseResponse>(){
            override fun setData(data: BaseResponse) {
                super.setData(data)
                view.showResult(true,data.message)
            }

            // Failures reach the view as showResult(false, msg), so the view handles both outcomes
            // through one method.
            override fun onError(errorCode: Int, msg: String) {
                super.onError(errorCode, msg)
                view.showResult(false,msg)
            }
        })
    }


}
