/*
 * Binds one invoiceable order per row: date, info and amount text, a selected or unselected icon
 * taken from the bean's isSelect flag, and a divider under the row. A tap on the selectBg view
 * only reports the row's position to onItemClickListener. The adapter never changes selection
 * itself; the listener's owner does that. setNoMoreData sets a flag that shows the end-of-list
 * text under the last row the next time that row is bound.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceSelectResponse.DataBean.InvoiceListBean

class InvoiceSelectAdapter(mContext: Context, mData: ArrayList<InvoiceListBean>) : BaseCommonAdapter<InvoiceListBean>(mContext, mData, R.layout.item_invoice_select) {
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Because rows are recycled, each view is reset before the conditional changes: the icon
     * starts unselected and the divider visible. This stops a reused row from keeping the state of
     * a selected row or of the last row.
     */
    override fun bindItem(v: BaseViewHolder?, list: List<InvoiceListBean?>?, position: Int) {
        if (list == null) return
        val bean = list[position]
        if (bean == null) return
        v?.setVisible(R.id.noMoreDataTextView, false)
        v?.setText2(R.id.orderDateTextView, bean.orderDate)
        v?.setText2(R.id.orderInfoTextView, bean.orderInfo)
        v?.setText2(R.id.orderAmountTextView, bean.invoiceAmountStr)
        v?.setImageResource2(R.id.selectImageView,R.mipmap.unselected_icon)

        if (bean.isSelect)
                {  v?.setImageResource2(R.id.selectImageView,R.mipmap.selected_icon)}

        // The listener captures the position at bind time, so the index it reports is the one from
        // this bind.
        v?.findView<ImageView>(R.id.selectBg)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                onItemClickListener?.onItemClick(position)
            }

        })

        v?.setVisible(R.id.lineImageView,true)
        // Only the last row hides its divider. For example, with 3 items that is position 2, which
        // also shows the end-of-list text when noMoreData is set.
        if (position == list.size - 1) {
            v?.itemView?.findViewById<ImageView>(R.id.lineImageView)?.visibility = View.INVISIBLE
            if (noMoreData) {
                v?.setVisible(R.id.noMoreDataTextView,true)

            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var noMoreData = false


    fun setNoMoreData(noMoreData: Boolean) {
        this.noMoreData = noMoreData
    }


}
