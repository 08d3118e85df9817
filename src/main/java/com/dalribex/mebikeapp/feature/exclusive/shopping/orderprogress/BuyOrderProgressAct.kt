/*
 * Shows a purchase order's progress history as a list with bottom action buttons. The start method
 * packs order number, status, goods type and plate number into the intent. onCreateContent reads
 * them back, wires the adapter, sets button labels and visibility from the status, then asks the
 * presenter to load progress. The result arrives in showProgress. Back and exit both go to the
 * home screen.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.OrderProgressPresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.OrderProgressPresenterImpl
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.OrderProgressView
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ResourceUtils

/**
 *  购车流程
 */

class BuyOrderProgressAct : BaseActivity(), OrderProgressView {

    /**
     * activity 跳转方法
     */
    companion object {

        /**
         * 启动活动
         *
         * @param context  上下文
         * @param orderNo 交易单号
         * @param status   交易状态
         * @param isOnSale          商品类型
         * @param plateNo         车牌号
         */
        fun start(context: Context, orderNo: String, status: Int, isOnSale: Int, plateNo: String) {
            // Extra keys here must match the ones read in onCreateContent.
            val intent = Intent(context, BuyOrderProgressAct::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("orderStatus", status)
            intent.putExtra("goodsType", isOnSale)
            intent.putExtra("plateNo", plateNo)
            context.startActivity(intent)
        }
    }

    private var presenter: OrderProgressPresenter? = null
    private var adapter: OrderProgressAdapter? = null
    /**
     * Backing list shared with the adapter; showProgress mutates it in place and then notifies.
     */
    private val dataList = ArrayList<ListProcessBean.ProcessData.DataBean>()

    private var orderNo: String? = null
    private var plateNo: String? = null
    /**
     * Missing extras leave status and goods type at 0, which matches neither button case.
     */
    private var orderStatus: Int = 0
    private var goodsType: Int = 0


    /**
     * Left empty: the presenter is built directly in onCreateContent instead.
     */
    override fun attachView(presenter: OrderProgressPresenter?) {
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_buy_order_progress
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    private fun updateBottomButtons() {
        // Status 2–4 shows the hotline and confirm-receipt buttons side by side, and 5 or 6 shows
        // only the single hotline button. Any other status keeps the layout's defaults.
        when (orderStatus) {
            2, 3, 4 -> {
                findViewById<TextView>(R.id.bottomViewOkOnlyTv).visibility = View.GONE
                findViewById<TextView>(R.id.bottomViewOkLeftTv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomViewOkRightTv).visibility = View.VISIBLE

            }
            5, 6 -> {
                findViewById<TextView>(R.id.bottomViewOkOnlyTv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bottomViewOkLeftTv).visibility = View.GONE
                findViewById<TextView>(R.id.bottomViewOkRightTv).visibility = View.GONE
            }
        }

    }

    /**
     * exitActivity 退出时回到首页
     */
    override fun exitActivity() {
        // Both exit and back open home instead of returning to the previous screen.
        ActivityNavigator.openHomeActivity(this)
    }

    /**
     * 返回键
     */
    override fun onBackPressed() {
        ActivityNavigator.openHomeActivity(this)
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        // Matches the clicked view by identity against each button; the left and single buttons
        // both dial service.
        when (v) {
            findViewById<TextView>(R.id.bottomViewOkLeftTv), findViewById<TextView>(R.id.bottomViewOkOnlyTv) -> {
                //热线
                ActivityNavigator.callServicePhone(this)
            }
            findViewById<TextView>(R.id.bottomViewOkRightTv) -> {
                // Confirm-receipt hands order number, plate and goods type to the presenter.
                presenter?.openOrderPage(orderNo, plateNo, goodsType)
            }
        }
    }


    override fun onCreateContent(savedInstanceState: Bundle?) {

        val intent = intent
        // Fields stay null or 0 when the intent carries no value.
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo")
            plateNo = intent.getStringExtra("plateNo")
            orderStatus = intent.getIntExtra("orderStatus", 0)
            goodsType = intent.getIntExtra("goodsType", 0)
        }

        // Presenter and adapter must exist before updateBottomButtons and loadProgress run, since
        // showProgress uses the adapter with !!.
        presenter = OrderProgressPresenterImpl(this, this)

        adapter = OrderProgressAdapter(this, dataList, R.layout.adapter_order_progress)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        //初始化底部按钮
        findViewById<TextView>(R.id.bottomViewOkOnlyTv).text = ResourceUtils.getString(R.string.button_mine_hotline)
        findViewById<TextView>(R.id.bottomViewOkLeftTv).text = ResourceUtils.getString(R.string.button_hotline)
        findViewById<TextView>(R.id.bottomViewOkRightTv).text = ResourceUtils.getString(R.string.button_sure_receive)

        // All three buttons go through the click throttle with the argument 1.
        setClickThrottle(findViewById<TextView>(R.id.bottomViewOkLeftTv), 1)
        setClickThrottle(findViewById<TextView>(R.id.bottomViewOkRightTv), 1)
        setClickThrottle(findViewById<TextView>(R.id.bottomViewOkOnlyTv), 1)

        updateBottomButtons()

        // orderNo may be null here if the intent lacked it.
        presenter?.loadProgress(orderNo)
    }


    override fun showProgress(bean: ListProcessBean?) {
        bean ?: return
        // A null data wrapper returns before clearing, so the old rows remain.
        val processData = bean.data ?: return
        dataList.clear()
        // A null or empty list leaves the rows cleared, and the adapter is still notified.
        val data = processData.data
        if (data != null && data.isNotEmpty()) {
            dataList.addAll(data)
        }
        adapter!!.notifyDataSetChanged()
    }

}
