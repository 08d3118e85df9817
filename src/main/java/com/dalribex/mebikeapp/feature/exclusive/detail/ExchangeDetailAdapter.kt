/*
 * Adapter for exchange-detail rows over an untyped list and a given item layout. bindItem sets
 * nothing, so each row shows its layout as inflated.
 */
package com.dalribex.mebikeapp.feature.exclusive.detail

import android.content.Context
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder

class ExchangeDetailAdapter(private val mContext: Context, list: ArrayList<Any>, layoutId:
Int) : BaseRecyclerAdapter<Any>(mContext, list, layoutId)  {
    override fun bindItem(holder: BaseViewHolder?, list: List<Any>?, pos: Int) {

    }
}
