/*
 * Binds each image URL in the list into the row's imageView, forming the per-order thumbnail grid.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.content.Context
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder

class ShoppingImageAdapter(private val context: Context?, list: ArrayList<String>, layoutId: Int) : BaseRecyclerAdapter<String>(context, list, layoutId) {

    /**
     * A null list binds nothing, leaving the holder untouched.
     */
    override fun bindItem(holder: BaseViewHolder?, list: MutableList<String>?, position: Int) {
        list?.let {
            holder?.loadImageUrl(R.id.imageView, it[position])
        }
    }
}
