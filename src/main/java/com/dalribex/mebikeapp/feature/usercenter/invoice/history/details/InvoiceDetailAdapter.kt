/*
 * Binds one row of an invoice detail list. A row flagged isMore shows only the "more" label. Any
 * other row shows a title and a content line, coloured and weighted from the row's own color and
 * font fields. Rows come from the list that DetailLoadMoreListener edits, so after that listener
 * expands a "more" row, its place is filled by normal rows.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse

class InvoiceDetailAdapter(context: Context, mData: ArrayList<InvoiceHistoryDetailsResponse.DataBean.InvoiceDetailListBean>) :
	BaseRecyclerAdapter<InvoiceHistoryDetailsResponse.DataBean.InvoiceDetailListBean>(context, mData, R.layout.item_invoice_history_details_child){

	override fun bindItem(holder: BaseViewHolder?, list: MutableList<InvoiceHistoryDetailsResponse.DataBean.InvoiceDetailListBean>?, position: Int) {
		val bean = list?.get(position)

		if(bean != null){
			// Visibility is set both ways in each branch because row views are recycled, and a
			// view last bound as "more" would otherwise keep its title hidden.
			if(bean.isMore){
				holder?.setVisible(R.id.titleTextView, false)
				holder?.setVisible(R.id.contentTextView, false)
				holder?.setVisible(R.id.moreInfoTextView, true)
			}else{
				holder?.setVisible(R.id.titleTextView, true)
				holder?.setVisible(R.id.contentTextView, true)
				holder?.setVisible(R.id.moreInfoTextView, false)


				holder?.setText2(R.id.titleTextView, bean.head)
				//detailData	String	详情数据
				//color	String	颜色
				//font	Int	字体类型 0 默认 1 加黑
				val contentTextView = holder?.getConvertView()?.findViewById<TextView>(R.id.contentTextView)
				contentTextView?.text = bean.detailData
				if(contentTextView != null) {
					try {
						// color is parsed as a colour string such as "#FF0000". A null or
						// unparsable value is swallowed, and the view keeps its previous colour,
						// which on a recycled view may be another row's.
						contentTextView.setTextColor(Color.parseColor(bean.color))
					}catch (e:Throwable){

					}
				}
				// Resetting to normal first stops a recycled view from staying bold. Only font ==
				// 1 gives bold; any other value stays normal.
				contentTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
				if(bean.font == 1) {
					contentTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
				}
			}
		}
	}
}
