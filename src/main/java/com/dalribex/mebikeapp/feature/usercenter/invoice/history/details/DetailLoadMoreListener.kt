/*
 * Expands a "more" row in place in an invoice detail list. Clicking the row flagged isMore swaps
 * the list's last entry for bean.moreDetailList and reports the changed positions to the adapter,
 * which renders the same childList.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.view.View
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse

internal class DetailLoadMoreListener(private val childList: ArrayList<InvoiceHistoryDetailsResponse.DataBean.InvoiceDetailListBean>,
                                      private val detailAdapter: InvoiceDetailAdapter,
                                      private val bean: InvoiceHistoryDetailsResponse.DataBean?): BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val detailsBean = childList[position]
        //点击的是查看更多
        if (detailsBean.isMore) {
            // Removes the last entry, not the clicked one; the two match only when the "more" row
            // is last. Example: with five rows and "more" at 4 plus three extras, rows 0–3 stay
            // and the extras land at 4–6.
            childList.removeAt(childList.size - 1)
            childList.addAll(bean!!.moreDetailList)
            detailAdapter.notifyItemRemoved(position)
            // Each extra is announced at position + index, which is where addAll placed it when
            // the removed row was at position.
            for ((index) in bean.moreDetailList.withIndex()) {
                detailAdapter.notifyItemInserted(position + index)
            }
        }
    }

}
