/*
 * Shows a paged list of orders of one type with pull-to-refresh and load-more, and starts payments
 * for them. A refresh or load-more goes through loadOrders, which sets page and firstPage and then
 * asks the view model for that page. The orderList observer then fills the adapter and ends the
 * refresh or load-more indicator. A prepay result stores orderNo and starts WeChat or Alipay. Both
 * payment callbacks use the stored orderNo to ask for that order, and a payStatus code of 200
 * clears it and reloads the list.
 */
package com.belmera.runningman.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import com.velnono.base.adapter.BindingListAdapter
import com.velnono.base.util.CollectionUtils
import com.velnono.base.util.SpaceItemDecoration
import com.velnono.toast.ToastUtils
import com.belmera.runningman.R
import com.belmera.runningman.base.RunBaseFragment
import com.belmera.runningman.bean.OrderDetail
import com.belmera.runningman.reuquestviewmodel.OrderRequestViewModel
import com.belmera.runningman.ui.EvaluateActivity
import com.belmera.runningman.ui.OrderDetailActivity
import com.belmera.runningman.ui.adapter.OrderAdapter
import com.belmera.runningman.ui.dialog.PayDialog
import com.scwang.smartrefresh.header.MaterialHeader
import kotlinx.android.synthetic.main.fragment_order_record.*

class OrderRecordFragment : RunBaseFragment(), PayResultListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
    com.scwang.smartrefresh.layout.listener.OnRefreshListener, BindingListAdapter.BindingItemClickListener {

    companion object {
        fun newInstance(): OrderRecordFragment {
            return OrderRecordFragment()
        }
    }

    // Sent with every list request; setOrderType must be called before the first load, otherwise
    // type 0 is used.
    private var orderType = 0
    private var adapter: OrderAdapter? = null
    private var orderViewModel: OrderRequestViewModel? = null
    // True from onRefresh until the list observer runs; onResume reads it so it does not start a
    // second refresh on top of a running one.
    private var refreshing = false
    // One-based: a refresh resets it to 1, and each load-more raises it before the request, so
    // after two load-mores it is 3.
    private var page = 1
    // Mirrors the adapter's rows so onItemClick can look an order up by position; every setData
    // and addData is paired with a change here.
    private var orderList = ArrayList<OrderDetail>()
    // Tells the list observer whether the next response replaces the rows or is appended to them.
    private var firstPage = true
    // Order number from the latest prepay result; while it is empty, loadOrderByNo sends nothing.
    private var orderNo = ""

    private fun startAlipay(orderInfo: String) {
        val payer = AlipayPayer(this)
        payer.pay(requireActivity(), orderInfo)
    }

    // Both payment callbacks end here, so the order's state is only asked for after a prepay
    // result has stored a number.
    private fun loadOrderByNo() {

        if (!TextUtils.isEmpty(orderNo))
            orderViewModel?.requestOrderByNo(orderNo)

    }

    private fun loadOrders(isRefresh: Boolean) {

        if (isRefresh) {
            firstPage = true
            page = 1
            // The old rows are cleared at once, before the first page arrives.
            adapter?.apply {
                setData(null)
                notifyDataSetChanged()
            }

        } else {
            firstPage = false
            page++

        }

        orderViewModel?.requestOrderList(orderType, page)

    }

    override fun initViewModel() {
        orderViewModel = getViewModelProvider(this).get(OrderRequestViewModel::class.java)
    }

    fun setOrderType(orderType: Int) {
        this.orderType = orderType
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.cancelAllTimers()
    }

    override fun onResume() {
        super.onResume()
        // A non-null status starts one refresh, unless one is already running, and is then reset
        // to null so the refresh happens only once per set.
        getViewModel()?.status?.get()?.let {
            if (!refreshing)
                refreshLayout?.autoRefresh()

            getViewModel()?.status?.set(null)

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        refreshLayout.apply {
            setRefreshHeader(MaterialHeader(activity).apply {
                setShowBezierWave(false)
                setColorSchemeColors(
                    ContextCompat.getColor(this@OrderRecordFragment.context!!, R.color.main_color)
                )
            })

            setEnableHeaderTranslationContent(false)
            setPrimaryColorsId(
                R.color.main_color,
                R.color.main_color,
                R.color.main_color
            )
            setEnableAutoLoadMore(true)
            // Load-more can fire even when the rows don't fill the screen, so a short first page
            // still tries page 2.
            setEnableLoadMoreWhenContentNotFull(true)

            setOnRefreshListener(this@OrderRecordFragment as com.scwang.smartrefresh.layout.listener.OnRefreshListener)
            setOnLoadMoreListener(this@OrderRecordFragment as com.scwang.smartrefresh.layout.listener.OnLoadMoreListener)
        }

        // The !! requires initViewModel to have run before initView.
        adapter = OrderAdapter(requireContext(), orderViewModel!!)


        recyclerview.apply {
            setupRecyclerView(this)
            addItemDecoration(
                SpaceItemDecoration(20, 20, 15, 0)
            )

            adapter = this@OrderRecordFragment.adapter

            setBackgroundColor(
                ContextCompat.getColor(requireContext(),
                    R.color.background_color
                )
            )
        }
        adapter?.itemClickListener = this

        adapter?.countdownListener = (object : OrderAdapter.CountdownListener {
            override fun onCountdownFinish(orderNo:Long) {
                // Every row's timer is stopped before the detail request; the orderDetail observer
                // below then reloads the list.
                adapter?.cancelAllTimers()
                orderViewModel?.requestOrderDetail(orderNo)
            }


        })
        // Non-empty data on the first page replaces the rows, and on a later page it is appended.
        // Null or empty data shows the empty view only on the first page, and in every empty case
        // marks that there is no more data.
        orderViewModel?.orderList?.observe(this, Observer {

            var isEmpty = true
            refreshing = false
            it?.let { l ->
                if (!CollectionUtils.isEmpty(l)) {
                    isEmpty = false

                    llOrderEmpty.visibility = View.GONE

                    if (firstPage) {
                        orderList.clear()
                        adapter?.setData(l)
                        orderList.addAll(l)

                        adapter?.notifyDataSetChanged()
                        refreshLayout?.finishRefresh()
                    } else {
                        orderList.addAll(l)
                        adapter?.addData(l)

                        refreshLayout?.finishLoadMore()

                        // A later page with fewer than 5 rows ends paging; for example, if page 3
                        // returns 3 rows, they are appended and load-more stops.
                        if (l.size < 5) {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }

                        adapter?.notifyDataSetChanged()
                    }

                }
            }

            if (isEmpty) {
                if (firstPage) {
                    llOrderEmpty.visibility = View.VISIBLE
                    // Passes the null or empty result on, so that the adapter holds no rows.
                    adapter?.setData(it)
                    refreshLayout?.finishRefresh()
                    adapter?.notifyDataSetChanged()
                }

                refreshLayout?.finishLoadMoreWithNoMoreData()
            }

        })

        orderViewModel?.prePayResult?.observe(this, Observer {
            orderNo = it.orderNo


            // Channel 1 goes to WeChat and 2 to Alipay; other values start nothing, though orderNo
            // is still stored.
            when (it.payChannelId) {
                1 -> {
                    // pay by wechat

                    WechatPay.pay(
                        this,
                        it.appid,
                        it.partnerid,
                        it.prepayid,
                        it.wxPackage,
                        it.noncestr,
                        it.timestamp,
                        it.sign
                    )

                }

                2 -> {
                    // pay by alipay
                    startAlipay(it.orderInfo)
                }
            }
        })

        orderViewModel?.payStatus?.observe(this, Observer {
            if (it.code == 200) {
                // Clearing the number makes later payment callbacks skip the order lookup; the
                // message is shown whatever the code.
                orderNo = ""

                refreshLayout?.autoRefresh()
            }

            ToastUtils.show(it.message)
        })


        orderViewModel?.cancelResult?.observe(this, Observer {
            ToastUtils.show(it.message)
            refreshLayout?.autoRefresh()
        })

        // The detail asked for when a pay countdown ends reloads the list, whose unpaid rows count down again.
        orderViewModel?.orderDetail?.observe(this, Observer {
            refreshLayout?.autoRefresh()
        })

        orderViewModel?.viewStatusLiveData?.observe(this, this)
    }

    override fun onLazyLoad() {
        refreshLayout?.autoRefresh()
    }

    override fun onSuccess2() {
        loadOrderByNo()
    }

    override fun onError(msg: String?) {
        loadOrderByNo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(view: View?, position: Int) {

        // The position indexes orderList, so it relies on orderList keeping the adapter's order;
        // the order's createTime is what the detail screen receives.
        val order = orderList[position]

        OrderDetailActivity.start(requireActivity(), order.createTime)
    }

    override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        // Makes the load-more indicator end after 5000 ms if no response has ended it sooner.
        refreshLayout.finishLoadMore(5000)

        loadOrders(false)

    }

    override fun onRefresh(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
        refreshing = true

        // Same 5000 ms limit for the refresh indicator; the observer normally ends it first.
        refreshLayout.finishRefresh(5000)

        loadOrders(true)

    }

    // Binds one order to the actions a row can trigger. item may be null: callHotLine and
    // showAmountPicker throw through !! in that case, and openEvaluate passes a null createTime.
    class OrderActions(private val context:Context, val item: OrderDetail?, private val viewModel: OrderRequestViewModel?) {

        fun openEvaluate() {
            EvaluateActivity.start(context, item?.createTime)
        }

        fun callHotLine() {
            item!!.run {
                context.dialNumber(hotLine)
            }
        }

        fun showAmountPicker() {
            item!!.run {
               // The dialog shows the order's amountStr; the pay type the user picks goes to
               // requestPayment together with the constant 1 and the order's phone.
               PayDialog(context, amountStr).apply {
                   show()

                   setPayTypeListener {
                       viewModel?.requestPayment(1,phone,it)
                   }
               }
            }
        }

        fun cancelOrder() {
            item?.let {
                // The order's createTime is the key for cancelling; nothing is sent when item is
                // null.
                viewModel?.cancelOrder(item.createTime)
            }
        }


        private fun Context.dialNumber(number: String) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
        }
    }
}
