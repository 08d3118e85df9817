/*
 * Binds order-detail rows as title and value pairs, colors the value from the row's own color
 * string or a default text color, and hides the divider under the last row only.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import android.app.Activity
import android.graphics.Color
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse
import com.dalribex.mebikeapp.util.ResourceUtils
import java.util.ArrayList

class OrderDetailAdapter(activity: Activity, list: ArrayList<ShoppingOrderDetailResponse.DataBean.OrdersBean>, layoutId: Int) :
        BaseRecyclerAdapter<ShoppingOrderDetailResponse.DataBean.OrdersBean>(activity, list, layoutId) {

    override fun bindItem(holder: BaseViewHolder?, datas: MutableList<ShoppingOrderDetailResponse.DataBean.OrdersBean>?, position: Int) {
        val data = datas?.get(position) ?: return

        holder?.setText(R.id.orderDetailLeftTv, data.title)
        holder?.setText(R.id.orderDetailRightTv, data.desc)

        val rightColor = data.descColor
        // A non-empty color string is trimmed and parsed, so it must be in a form Color.parseColor
        // accepts, such as #FF3300. Null or empty falls back to the text_first_color resource.
        if (rightColor != null && rightColor.isNotEmpty()) {
            holder?.setTextColor(R.id.orderDetailRightTv, Color.parseColor(rightColor.trim()))
        } else {
            holder?.setTextColor(R.id.orderDetailRightTv, ResourceUtils.getColor(R.color.text_first_color))
        }

        // With three rows, size is 2, so only position 2 loses its divider.
        val size = datas.size - 1
        if (position == size) {
            holder?.setVisible(R.id.orderDetailLineIv, false)
        } else {
            holder?.setVisible(R.id.orderDetailLineIv, true)
        }
    }

}
