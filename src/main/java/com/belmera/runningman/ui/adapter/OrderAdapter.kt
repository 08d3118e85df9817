package com.belmera.runningman.ui.adapter

import android.content.Context
import android.os.CountDownTimer
import android.util.SparseArray
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velnono.base.adapter.BindingListAdapter
import com.belmera.runningman.BR
import com.belmera.runningman.R
import com.belmera.runningman.bean.OrderDetail
import com.belmera.runningman.databinding.FragmentOrderRecordBindingBase
import com.belmera.runningman.reuquestviewmodel.OrderRequestViewModel
import com.belmera.runningman.ui.fragment.OrderRecordFragment
import com.belmera.runningman.utils.ComputeTimeUtil

class OrderAdapter(context: Context,private val requestViewModel: OrderRequestViewModel): BindingListAdapter<OrderDetail,FragmentOrderRecordBindingBase>(context) {

    /**
     * 存储每个条目的倒计时Timer，以 ViewHolder 的 hashCode 为键
     */
    private var timers: SparseArray<CountDownTimer?>? = SparseArray()

    override fun getLayoutId(viewType: Int): Int = R.layout.item_order

    override fun convertItem(binding: FragmentOrderRecordBindingBase?, item: OrderDetail?, holder: RecyclerView.ViewHolder?) {

        binding?.setVariable(BR.data,item)
        binding?.setVariable(BR.handler, OrderRecordFragment.OrderActions(context,item,requestViewModel))
        // Keyed by holder hash, so a recycled holder reuses its slot; the old timer found here is
        // cancelled before being replaced.
        var timer = timers?.get(holder.hashCode())
        timer?.cancel()

        item?.let {orderDetail ->
            if (orderDetail.status == 0 ) {
                // payId holds remaining seconds here; 90 becomes a 90000 ms countdown ticking each
                // second. A null payId throws.
                timer = object : CountDownTimer(orderDetail.payId!!* 1000, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        // Writes remaining seconds back into the item so a rebind resumes from the
                        // current value, e.g. 89500 ms stores 89.
                        orderDetail.payId = millisUntilFinished / 1000
                        // Looks up the view through the holder each tick; a rebind cancels this
                        // timer first, so it stops before the row shows a different order.
                        holder?.itemView?.findViewById<TextView>(R.id.tvPay)?.text = ComputeTimeUtil.formatSeconds(orderDetail.payId!!.toInt())
                    }

                    override fun onFinish() {
                        // Only the listener reacts to expiry; nothing here removes the order or
                        // its timer.
                        countdownListener?.onCountdownFinish(orderDetail.createTime)
                    }

                }.start()
            }

        }

        // Stores the timer even when null, clearing the slot for non-pending orders.
        timers?.put(holder.hashCode(), timer)

    }


    /**
     * Cancels every stored timer but keeps the entries; call when the list is leaving the screen
     * to stop ticks and callbacks.
     */
    fun cancelAllTimers() {
        if (timers == null) {
            return
        }
        for (i in 0 until timers?.size()!!) {
            timers!!.valueAt(i)?.cancel()
        }
    }

    interface CountdownListener {
        fun onCountdownFinish(orderId: Long)
    }
    var countdownListener: CountdownListener? = null
}
