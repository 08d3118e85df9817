/*
 * Shows the result of a bike purchase. onCreateContent reads the order number and goods type from
 * the launching intent and asks a BillDetailPresenterImpl to load the bill detail. The presenter
 * answers through showBillDetail, which fills in the pickup section and refills processList, the
 * list the ProgressListAdapter was built with. The two bottom buttons either call the service
 * phone or open the scanner with the order fields in a bundle. The pickup-address link passes the
 * same fields to NearBikeActivity. start supplies the two extras that onCreateContent expects.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buyResult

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
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.BillDetailPresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.BillDetailPresenterImpl
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.BillDetailView
import com.dalribex.mebikeapp.feature.exclusive.shopping.bill.ProgressListAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeActivity
import com.dalribex.mebikeapp.util.ActivityNavigator

class BuyResultActivity : BaseActivity(), BillDetailView {

    var orderNo: String? = null
    /**
     * Nothing in this class assigns this field, so it holds 0 unless it is set from outside; that
     * value is forwarded unchanged to the scan and nearby-bike screens.
     */
    var orderStatus: Int = 0
    var goodsType: Int = 0

    private var adapter: ProgressListAdapter? = null
    /**
     * The adapter is built with this list. showBillDetail changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val processList: ArrayList<ListProcessBean.ProcessData.DataBean> = ArrayList()
    private var presenter20: BillDetailPresenter? = null

    override fun getLayoutResId(): Int = R.layout.activity_buy_bike_result

    override fun shouldShowToolbar(): Boolean = true

    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        // The clicked view is matched against fresh lookups by id, so a view with neither id falls
        // through with only super's handling.
        when (view) {
            findViewById<TextView>(R.id.bottomViewOkLeftTv) -> {
                ActivityNavigator.callServicePhone(this)
            }
            findViewById<TextView>(R.id.bottomViewOkRightTv) -> {
                val bundle = Bundle()
                bundle.putString("orderNo", orderNo)
                bundle.putInt("orderStatus", orderStatus)
                bundle.putInt("goodsType", goodsType)
                // The order number, status and goods type travel to the scan screen in this
                // bundle.
                ActivityNavigator.openScanWithBundle(this, 4, bundle)
            }
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {

        // If the activity starts without an orderNo extra, orderNo stays null and that null is
        // passed to loadBillDetail below.
        val intent = intent
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo")
            goodsType = intent.getIntExtra("goodsType", 0)
        }


        // The presenter and the adapter are both set up before loadBillDetail runs at the end, so
        // a result that arrives has a list to fill.
        presenter20 = BillDetailPresenterImpl(this, this)


        adapter = ProgressListAdapter(this, processList, R.layout.adapter_order_progress)
        findViewById<TextView>(R.id.bottomViewOkLeftTv).text = "客服电话"
        findViewById<TextView>(R.id.bottomViewOkRightTv).text = "扫码取车"
        // Both buttons are registered through setClickThrottle, and setViewClick above tells them
        // apart by view.
        setClickThrottle(findViewById<TextView>(R.id.bottomViewOkLeftTv), 1)
        setClickThrottle(findViewById<TextView>(R.id.bottomViewOkRightTv), 1)


        findViewById<RecyclerView>(R.id.buyBikeResultRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.buyBikeResultRecyclerView).adapter = adapter

        presenter20?.loadBillDetail(orderNo)

    }

    /**
     * A null bean or null data leaves the screen as it was. A takeType of 2 shows the nearby-bike
     * link with a fixed description. Any other value hides the link and shows data.takeaddr, which
     * may be null.
     */
    override fun showBillDetail(bean: ListProcessBean?) {
        if (bean != null) {
            val data = bean.data
            if (data != null) {
                // 是否显示 提货方式
                val takeType = data.takeType == 2
                val contentDesc: String? = if (takeType) {
                    "查找附近专享车辆，自行获取"
                } else data.takeaddr
                findViewById<TextView>(R.id.getBikeTypeItemInputAddressTv).text = "查看附近车辆"
                findViewById<TextView>(R.id.getBikeTypeItemInputAddressTv).visibility = if (takeType) View.VISIBLE else View.GONE
                findViewById<TextView>(R.id.getBikeTypeItemInputAddressTv).setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("orderNo", orderNo)
                    bundle.putInt("orderStatus", orderStatus)
                    bundle.putInt("goodsType", goodsType)
                    // orderNo!! throws if the screen was opened without the extra; start always
                    // puts one in.
                    NearBikeActivity.start(this, this.orderNo!!, bundle, 1)
                }
                findViewById<TextView>(R.id.getBikeTypeItemDesc).text = contentDesc
                findViewById<TextView>(R.id.getBikeTypeItemTitle).text = data.title
                // The list is cleared before it is filled, so a null or empty list from the server
                // empties the steps instead of leaving the old ones on screen.
                processList.clear()
                val list = data.data
                if (list != null && !list.isEmpty()) {
                    processList.addAll(list)
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun attachView(presenter: BillDetailPresenter?) {
    }

    companion object {
        /**
         * Supplies exactly the two extras that onCreateContent reads.
         */
        fun start(context: Context, orderNo: String, goodsType: Int) {
            val intent = Intent(context, BuyResultActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("goodsType", goodsType)
            context.startActivity(intent)
        }
    }

}
