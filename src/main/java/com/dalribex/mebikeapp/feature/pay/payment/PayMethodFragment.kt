/*
 * Holds the payment options for one pay list and lets the user pick one of them. setPayList marks
 * not-enough methods as unselectable and copies the beans into mData, which the adapter shows. A
 * row click rewrites every bean's selectStatus, and getSelectedPayMethod later reads the choice
 * back from the same bean objects through payList. getRealPaymentId reflects a choice only after
 * getSelectedPayMethod has run.
 */
package com.dalribex.mebikeapp.feature.pay.payment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse
import kotlinx.android.synthetic.main.fragment_pay_method.*

class PayMethodFragment : BaseFragment() {
    private var payList: OrderPayDetailsResponse.DataBean.PayListBean? = null
    private var adapter: PayMethodAdapter? = null
    private var realPaymentId = 0
    // Returns the payMethod of the first bean with status 1, or 0 when there is no such bean or no
    // list. As a side effect, it stores that bean's realPaymentId.
    fun getSelectedPayMethod(): Int {
        if (payList != null) {
            val payDataList = payList!!.payData
            if (payList != null && payDataList != null) {
                for (dataBean in payDataList) {
                    if (dataBean.selectStatus == 1) {
                        realPaymentId = dataBean.realPaymentId
                        return dataBean.payMethod
                    }
                }
            }
        }
        return 0
    }

    fun getPayType(): Int {
        return if (payList != null) {
            payList!!.payType
        } else 0
    }

    fun getRealPaymentId(): Int {
        return realPaymentId
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pay_method
    }

    private val mData = ArrayList<OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean>()
    override fun initData(bundle: Bundle?) {
        payMethodRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Without arguments, a list set earlier through setPayList is kept and reapplied on the
        // next line. The adapter doesn't exist yet at that point, so setPayList skips its refresh.
        if (arguments != null) payList = arguments!!["data"] as OrderPayDetailsResponse.DataBean.PayListBean?
        setPayList(payList)
        adapter = PayMethodAdapter(context!!, mData)
        payMethodRecyclerView.adapter = adapter
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Only a status-0 row reacts, so taps on selected, unselectable or status-3 rows
                // do nothing. For example, with A enough, B enough and selected, and C not enough
                // with payMethod 3, tapping A leaves A at 1, B at 0 and C at 3.
                if (mData[position].selectStatus == 0) {
                    for (dataBean in mData) {
                        if (dataBean.isEnough == 0) {
                            dataBean.selectStatus = 2
                            // 支付方式 3 使用单独的状态 3
                            if (dataBean.payMethod == 3){
                                dataBean.selectStatus = 3
                            }
                        } else {
                            dataBean.selectStatus = 0
                        }
                    }
                    mData[position].selectStatus = 1
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * 设置支付列表
     */
    fun setPayList(payList: OrderPayDetailsResponse.DataBean.PayListBean?) {
        this.payList = payList
        if (payList != null) {
            val payDataList = payList.payData
            if (payDataList != null) {
                for (dataBean in payDataList) {
                    // Beans that are enough keep the selectStatus they arrived with.
                    if (dataBean.isEnough == 0) {
                        // 支付方式 3 使用单独的状态 3
                        if (dataBean.payMethod == 3){
                            dataBean.selectStatus = 3
                        }else{
                            dataBean.selectStatus = 2
                        }
                    }
                }
                this.mData.clear()
                // addAll copies references, so status changes made through mData are seen by
                // getSelectedPayMethod via payList.payData.
                this.mData.addAll(payDataList)
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object FACTORY {
        /**
         * No arguments are set here, so the list has to come from setPayList.
         */
        fun newInstance(): PayMethodFragment {
            return PayMethodFragment()
        }
    }
}
