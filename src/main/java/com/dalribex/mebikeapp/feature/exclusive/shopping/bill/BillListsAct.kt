/*
 * Shows the user's bills as a pull-to-refresh list and sends a tapped bill to the matching order
 * page. The presenter created in onCreateContent is driven through refreshData and loadMoreData.
 * Because the activity implements MineOrderView, results arrive through showOrders and showEmpty.
 * orderList is the same list object the adapter was built with, so showOrders only edits that list
 * and notifies the adapter. A refresh starts on every onResume.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.bill

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.shopping.MineOrderBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.MineOrderPresenter
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.MineOrderPresenterImpl
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.MineOrderView
import com.dalribex.mebikeapp.feature.exclusive.shopping.buyResult.BuyResultActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress.BuyOrderProgressAct
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ResourceUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BillListsAct : BaseRefreshActivity<MineOrderPresenter, MineOrderView>(), MineOrderView {

    /**
     * Null until onCreateContent; until then the safe calls make refreshData and loadMoreData do
     * nothing.
     */
    private var mineOrderPresenter: MineOrderPresenter? = null

    private var adapter: BillListAdapter? = null

    /**
     * Must be changed in place, because the adapter built in initData2 holds this same instance.
     */
    private val orderList: ArrayList<MineOrderBean.DataBean> = ArrayList()

    override fun showOrders(list: List<MineOrderBean.DataBean>, clear: Boolean) {
        // When clear is true the old rows are dropped first; when it is false the new page is
        // appended after them.
        if (clear) orderList.clear()
        orderList.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    override fun showEmpty() {
        super.showEmpty()
        // Only an adapter with no rows gets the custom no-bills text, colour and image; when rows
        // are already shown, only the base class's showEmpty runs.
        if (null != adapter && adapter!!.itemCount < 1) {
            findViewById<TextView>(R.id.noDataTextView).text = "无账单信息"
            findViewById<TextView>(R.id.noDataTextView)
                .setTextColor(ResourceUtils.getColor(R.color.text_third_color))
            findViewById<ImageView>(R.id.noDataImageView).scaleType =
                ImageView.ScaleType.CENTER_INSIDE
            ImageLoader.load(
                R.mipmap.ico_list_no_data,
                findViewById<ImageView>(R.id.noDataImageView)
            )
        }
    }

    override fun initToolbar(): BaseRecyclerAdapter<Any?> {
        // Hands the base class the bill adapter, typed as BaseRecyclerAdapter<Any?>.
        return adapter as BaseRecyclerAdapter<Any?>
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list also reloads after returning from a page opened from
        // one of its rows.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun initData2() {
        adapter = BillListAdapter(this, orderList, R.layout.adapter_bill_list)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter

        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = manager
        findViewById<RecyclerView>(R.id.recyclerview).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerview).setBackgroundColor(ResourceUtils.getColor(R.color.background_color))
        // Applies 15 dp, converted to pixels, as padding on the left and right sides of the list.
        val leftRight = ResourceUtils.dpToPx(15.0f)
        findViewById<RecyclerView>(R.id.recyclerview).setPadding(leftRight, 0, leftRight, 0)

        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Routing: status 0 opens BuyBikeConfigActivity with only the order number filled
                // in, and 5 or 6 open the progress page. Any other status opens the progress page
                // for goods type 1 or 2 and BuyResultActivity otherwise. For example, status 3
                // with goods type 2 goes to the progress page, and status 3 with goods type 4 goes
                // to the result page.
                orderList[position]?.let {
                    when (it.orderStatus) {
                        0 -> {
                            BuyBikeConfigActivity.start(
                                this@BillListsAct, 1, "", "",
                                "", "", 0,
                                0, 0, it.orderNo
                            )
                        }
                        5, 6 -> {
                            BuyOrderProgressAct.start(
                                this@BillListsAct,
                                it.orderNo,
                                it.orderStatus,
                                it.goodsType,
                                ""
                            )
                        }
                        else -> {
                            if (it.goodsType == 1 || it.goodsType == 2) {
                                BuyOrderProgressAct.start(
                                    this@BillListsAct,
                                    it.orderNo,
                                    it.orderStatus,
                                    it.goodsType,
                                    ""
                                )
                            } else {
                                BuyResultActivity.start(
                                    this@BillListsAct,
                                    it.orderNo,
                                    it.goodsType
                                )
                            }

                        }
                    }
                }
            }
        })
    }

    override fun loadMoreData() {
        mineOrderPresenter?.loadMore()
    }

    override fun refreshData() {
        mineOrderPresenter?.onRefresh()
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        // Created after super.onCreateContent, with this activity passed for both constructor
        // arguments.
        mineOrderPresenter = MineOrderPresenterImpl(this, this)
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getPageTitle(): String {
        return "账单"
    }


}
