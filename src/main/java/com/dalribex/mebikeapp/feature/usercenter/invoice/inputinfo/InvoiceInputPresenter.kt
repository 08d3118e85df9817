/*
 * Connects the invoice input view to InvoiceInputModel. loadLastRecord prefills the view from the
 * last saved record, and submitInvoice reads every field from the view at the moment of the call
 * and posts them.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.invoice.LastInvoiceRecordResponse

class InvoiceInputPresenter(context: Activity, val view: InvoiceInfoView) : BasePresenter(context), InvoiceInfoPresenter {

    private var model: InvoiceInputModel? = InvoiceInputModel(context)


    override fun loadLastRecord() {
        model?.fetchLastRecord(object : ResultHolder<LastInvoiceRecordResponse.DataBean>() {
            override fun setData(data: LastInvoiceRecordResponse.DataBean) {
                super.setData(data)
                view.fillLastRecord(data)
            }
        })
    }

    override fun submitInvoice() {
        // Argument order follows postInvoice: getIntentType feeds type and view.type() feeds
        // invoiceType. The returned Disposable is not kept.
        model?.postInvoice(view.getIntentType(),view.getAllFlag(),view.type(), view.getOrderNoList(), view.getLookUpInfo(), view.getReceiptEmail(), view.getTaxNumber(),view.getAddressValue(),view.getAccountValue(),view.getNoteValue())
    }
}
