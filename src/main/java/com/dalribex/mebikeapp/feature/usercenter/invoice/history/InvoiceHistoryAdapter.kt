/*
 * Binds each invoice record into an item_history row. The date, type text, content and amount are
 * set as text, and the status text color comes from the record's invoiceColor string.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history

import android.content.Context
import android.graphics.Color
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryRecordResponse

class InvoiceHistoryAdapter(context: Context, mData: ArrayList<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>)
    : BaseRecyclerAdapter<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>(context, mData, R.layout.item_history) {

    override fun bindItem(holder: BaseViewHolder?, list: List<InvoiceHistoryRecordResponse.DataBean.InvoiceRecordBean>?, position: Int) {
        val historyRecordBean = list?.get(position)
        historyRecordBean?.apply {
            holder?.setText(R.id.dateTextView, makeTime)
            holder?.setText(R.id.invoiceStatusTextView, invoiceTypeStr)
            try{
                // Color.parseColor throws for strings it cannot read, such as an unknown color
                // name. Catching Throwable also covers a null invoiceColor.
                holder?.setTextColor(R.id.invoiceStatusTextView, Color.parseColor(invoiceColor))
            }catch (e: Throwable){
                // An unparsable color keeps the default text color
            }
            holder?.setText(R.id.invoiceContentTextView, invoiceContent)
            holder?.setText(R.id.amountTextView, amountStr)
        }
    }
}
