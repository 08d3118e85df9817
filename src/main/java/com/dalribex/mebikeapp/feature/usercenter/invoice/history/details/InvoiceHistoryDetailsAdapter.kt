/*
 * Binds one invoice detail section: its title and a nested list built from the section's
 * invoiceDetailList. Each bind makes a fresh copy of that list, a new InvoiceDetailAdapter over
 * the copy, and a DetailLoadMoreListener sharing that copy. Expanding a "more" row therefore
 * changes only the copy, never the section bean.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration

class InvoiceHistoryDetailsAdapter(context: Context, mData: ArrayList<InvoiceHistoryDetailsResponse.DataBean>) :
	BaseRecyclerAdapter<InvoiceHistoryDetailsResponse.DataBean>(context, mData, R.layout.item_invoice_history_details_title){
	/**
	 * Kept as a field because a constructor parameter is visible in init but not in bindItem.
	 */
	private var context: Context
	init{
		this.context = context
	}

	override fun bindItem(holder: BaseViewHolder?, list: MutableList<InvoiceHistoryDetailsResponse.DataBean>?, position: Int) {
		val bean = list?.get(position)

		holder?.setText2(R.id.itemTitle, bean?.title)
		val recyclerView = holder?.getConvertView()?.findViewById<RecyclerView>(R.id.childRecyclerView)
		if(recyclerView != null){
			recyclerView.layoutManager = LinearLayoutManager(context)
			// A new list is made on every bind, so a rebound section shows its collapsed rows
			// again.
			val dataList = arrayListOf<InvoiceHistoryDetailsResponse.DataBean.InvoiceDetailListBean>()
			if(bean?.invoiceDetailList != null){
				dataList.addAll(bean.invoiceDetailList)
			}
			val adapter = InvoiceDetailAdapter(context, dataList)
			recyclerView.adapter = adapter
			// Passes 1 dp, converted to pixels, and line_color to the divider between child rows.
			recyclerView.addItemDecoration(DividerItemDecoration(context,
				1, DensityUtils.dp2px(context, 1F), R.color.line_color, false))
			// The listener gets the same dataList and adapter, so its in-place edits are what this
			// adapter renders.
			adapter.setItemClickListener(DetailLoadMoreListener(dataList, adapter, bean))
		}
	}
}
