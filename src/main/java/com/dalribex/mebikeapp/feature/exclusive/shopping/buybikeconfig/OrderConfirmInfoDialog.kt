/*
 * Bottom dialog that confirms an order before purchase. initViews reads "totalMoney" and the
 * "infoList" parcelable list from its arguments, shows the items in a list with the total, and
 * throttles clicks on the buy button and the bottom layout. Tapping buy dismisses the dialog and
 * then calls onBuyClickListener if one is set. Tapping the bottom layout only dismisses it. Both
 * arguments must be present before the dialog is shown.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.shopping.OrderConfirmItemBean

/**
 *订单确认选择 底部dialog
 */
class OrderConfirmInfoDialog : BaseCompatDialogFragment() {

    private val orderItems = ArrayList<OrderConfirmItemBean>()
    private var totalMoney: Double = 0.0
    var onBuyClickListener: OnBuyClickListener? = null

    interface OnBuyClickListener {
        fun onBuyClick()
    }

    override fun getThemeStyle(): Int = R.style.BottomAnimateDialog

    override fun getLayoutResId(): Int = R.layout.dialog_order_confirm

    override fun getDialogWidth(): Int = AppState.screenSize[0]

    override fun initViews() {
        setDialogAtBottom()
        // If the argument is absent, getDouble yields 0.0 and the label reads ￥0.0.
        totalMoney = dialogArguments.getDouble("totalMoney")
        orderItems.clear()
        val infoList = dialogArguments.getParcelableArrayList<OrderConfirmItemBean>("infoList")
        // infoList!! throws when the argument is missing. Clearing first keeps items from piling
        // up if initViews runs again.
        orderItems.addAll(infoList!!)
        requireView().findViewById<RecyclerView>(R.id.orderDialogRecyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.orderDialogRecyclerView).adapter = OrderConfirmAdapter(activity, orderItems, R.layout.item_order_confrim_info)
        // The total uses Kotlin's Double formatting, so 1299.5 shows as ￥1299.5 and 1299.0 as
        // ￥1299.0.
        requireView().findViewById<AppCompatTextView>(R.id.buyBikeBottomViewMoneyTv).text = "￥$totalMoney"
        requireView().findViewById<TextView>(R.id.buyBikeBottomViewOkTv).text = "购买"

        setClickThrottle(requireView().findViewById<TextView>(R.id.buyBikeBottomViewOkTv), 1)
        setClickThrottle(requireView().findViewById<View>(R.id.orderDialogBottomLayout), 1)

    }

    override fun onViewClick(v: View?) {
        super.onViewClick(v)
        when (v) {
            requireView().findViewById<TextView>(R.id.buyBikeBottomViewOkTv) -> {
                // The listener is called after dismiss, and only when one has been set.
                this.dismiss()
                if (onBuyClickListener != null) {
                    onBuyClickListener!!.onBuyClick()
                }
            }
            requireView().findViewById<View>(R.id.orderDialogBottomLayout) -> {
                this.dismiss()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
