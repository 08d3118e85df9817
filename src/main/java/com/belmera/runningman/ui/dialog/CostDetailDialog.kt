/*
 * Shows a cost breakdown: a list of cost entries plus a summary text. tvPriceDetail only closes
 * it, while tvDownOrder runs confirmListener and then closes it. Closing by an outside touch or
 * the back button is allowed, and the background is dimmed.
 */
package com.belmera.runningman.ui.dialog

import android.content.Context
import android.view.View
import com.velnono.base.dialog.BaseBindingDialog
import com.belmera.runningman.R
import com.belmera.runningman.bean.Order
import com.belmera.runningman.databinding.CostDetailBinding
import com.belmera.runningman.ui.adapter.CostDetailAdapter
import kotlinx.android.synthetic.main.dialog_cost_detail_3.*

/**
 * Description: 费用详情
 */
class CostDetailDialog(context: Context, private val costs: ArrayList<Order.OrderItem>?,private val  costDetail:String): BaseBindingDialog<CostDetailBinding>(context) {

    var confirmListener: (() -> Unit)? = null
    private var costAdapter: CostDetailAdapter? = null
    override fun getBindingLayoutId(): Int = R.layout.dialog_cost_detail_3


    override fun initView() {
        costAdapter = CostDetailAdapter(context)
        initRecyclerView(rvCostDetail, context)
        // The adapter receives its data before it is attached to the list; a null costs list is
        // passed to setData unchanged.
        costAdapter?.setData(costs)
        rvCostDetail.adapter = costAdapter
        tvOrderMoney.visibility = View.VISIBLE
        tvOrderMoney.text = costDetail
        bindClick(tvPriceDetail)
        bindClick(tvDownOrder)

    }

    override fun onClick(v: View) {
        super.onClick(v)
        when(v){
            tvPriceDetail -> dismiss()
            tvDownOrder -> {
                // The listener runs before dismiss, so the caller acts while the dialog is still
                // showing.
                confirmListener?.invoke()
                dismiss()
            }
        }

    }

    override fun isCancelOutside(): Boolean = true
    override fun isCancelOnBack(): Boolean = true
    override fun isDimEnabled(): Boolean = true
}
