/*
 * Shows a paged list of shopping orders and lets the user open, cancel or pay for each one.
 * Loading, cancelling and payment requests go through MyOrdersPresenterImpl, which is given this
 * fragment as its view. The fragment exposes the current order number, order type and selected
 * page through the view getters. It receives results through showOrders, showPayInfo and the
 * success and error callbacks. Payment itself is passed to the WeChat Pay or Alipay classes, with
 * this fragment as their result listener.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.myorders

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.dalribex.mebikeapp.feature.infinitecard.dialog.BuyInfiniteCardDialog
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.listener.PayResultListener
import com.dalribex.pay.wechat.WechatPay
import kotlinx.android.synthetic.main.fragment_my_orders.*

/**
 * 我的订单的全部
 */
open class PersonalOrdersFragment : BaseRefreshFragment<MyOrdersPresenter, MyOrdersView>(), MyOrdersView,
        PayResultListener {

    // The adapter holds this list; showOrders mutates it in place, so the adapter never needs a
    // new list.
    private val orderList = ArrayList<ShoppingOrderResponse.DataBean>()
    private var adapter: ShoppingOrderAdapter? = null
    // Starts at 1 and is what getOrderType reports; confirming a payment overwrites it with the
    // chosen payType.
    private var pageIndex = 1
    var presenter: MyOrdersPresenter? = null

    // Set from the long-pressed order, cleared when an order is tapped, and read by getOrderNo2
    // and onCancelSuccess.
    private var orderNo: String? = null
    // Becomes 1 when the order being paid has orderSource "2", and is passed on to
    // PaySuccessActivity.
    var payChannel: Int = 0

    var goPage: Int = 0

    var payDialog: BuyInfiniteCardDialog? = null

    // Stays 0 in this class; it is handed to the adapter and reported by type().
    private var orderType = 0

    fun setPageIndex(type: Int) {
        this.pageIndex = type
    }

    override fun getOrderType(): Int {
        return pageIndex
    }

    fun setOrderNo(orderNo: String?) {
        this.orderNo = orderNo
    }

    override fun getOrderNo2(): String? {
        return orderNo
    }

    override fun attachView(presenter: MyOrdersPresenter?) {
    }

    override fun refreshData() {
        presenter?.loadMore()
    }

    override fun loadMoreData() {
        presenter?.onRefresh()
    }

    override fun isVip(): Boolean {
        return false
    }

    override fun dispatchLoadToChildren(): BaseRecyclerAdapter<Any?> {
        return adapter as BaseRecyclerAdapter<Any?>
    }

    // A refresh replaces the list, while a load-more appends the new page; an empty load-more page
    // changes nothing. With 10 orders shown, a refresh of 5 leaves 5, an append of 5 gives 15, and
    // an empty append keeps 10.
    override fun showOrders(list: List<ShoppingOrderResponse.DataBean>?, isReflush: Boolean) {
        if (isReflush) {
            if (CollectionUtils.isEmpty(list)) {
                orderList.clear()
                adapter?.notifyDataSetChanged()
            } else {
                orderList.clear()
                orderList.addAll(list ?: throw NullPointerException())
                adapter?.notifyDataSetChanged()
            }
        } else {
            if (CollectionUtils.isEmpty(list)) {
            } else {
                orderList.addAll(list ?: throw NullPointerException())
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initData3() {
        if (activity == null) return
        // goPage must be read before the adapter is built, because the adapter takes it as a
        // constructor argument.
        bundleArgs?.let { goPage = it.getInt("goPage", 0) }
        // The presenter is created only here, so any presenter call made before initData3 does
        // nothing because of the null-safe field.
        presenter = MyOrdersPresenterImpl(activity!!, this)

        recyclerview.setBackgroundResource(R.color.background_color)
        adapter = ShoppingOrderAdapter(orderType, activity, orderList, R.layout.item_myorders_shopping, goPage)
        recyclerview.adapter = adapter
        recyclerview.layoutManager = LinearLayoutManager(activity)

        // Long-press handling switches on the id of the view passed in; orderNo is stored first so
        // that the following presenter call works on this order.
        adapter?.setItemLongClickListener(object : BaseRecyclerAdapter.OnItemLongClickListener {
            override fun onItemLongClick(itemView: View, position: Int) {
                orderNo = orderList[position].orderNo
                when (itemView.id) {
                    R.id.myOrdersItemCancleOrderTv -> {
                        // finishOrder runs only when the confirmation dialog's listener receives
                        // onStart.
                        LeftRightButtonTipsDialog.showDialog(childFragmentManager, null, "", 2, R.mipmap.yellow_tips_icon)
                                .setListener(object : BaseListener() {
                                    override fun onStart() {
                                        super.onStart()
                                        presenter?.finishOrder()
                                    }
                                })
                    }
                    R.id.myOrdersItemPayTv -> {
                        // The dialog is kept in payDialog so that onConfirm can dismiss it.
                        payDialog=BuyInfiniteCardDialog.showBuyDialog(childFragmentManager, 1, orderList[position].amountStr, object : BuyInfiniteCardDialog.OnBuyListener {
                            override fun onConfirm(money: String?, payType: Int) {
                                if (TextUtils.equals(orderList[position].orderSource,"2")){
                                    payChannel=1
                                }
                                payDialog?.dismiss()
                                // The chosen payType is stored in pageIndex before loadPayInfo, so
                                // getOrderType returns it from here on.
                                pageIndex = payType
                                presenter?.loadPayInfo()
                            }
                        })
                    }
                }
            }
        })
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View?, position: Int) {
                getActivity()?.let { activity ->
                    orderNo = null
                    ShoppingOrderDetailsActivity.launch(activity, orderList[position].orderNo, null, goPage)
                }
            }
        })
        // Starts a refresh once the list and its listeners are in place.
        refreshLayout.autoRefresh()
    }

    override fun onSuccess2() {

    }

    // The message is shown only while the fragment is attached to an activity.
    override fun onError(s: String?) {
        activity?.let {
            ToastUtils.showLibToast(activity, s)
        }
    }

    // Opens PaySuccessActivity for the stored orderNo with the current payChannel and goPage; a
    // null orderNo throws NullPointerException.
    override fun onCancelSuccess() {
        getActivity()?.let {
            PaySuccessActivity.start(
                it,
                orderNo ?: throw NullPointerException(),
                "", payChannel, goPage
            )
        }
    }

    // Channel 1 starts WeChat Pay with the signed fields and channel 2 starts Alipay with
    // orderInfo; any other channel does nothing.
    override fun showPayInfo(data: PayByOtherResponse.DataBean) {
        if (data.payChannelId == 1) {
            WechatPay.pay(this, data.appid, data.partnerid, data.prepayid, data.wxpackage, data.noncestr, data.timestamp, data.sign)
        } else if (data.payChannelId == 2) {
            AlipayPayer(this).pay(getActivity(), data.orderInfo)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onShow() {
        super.onShow()
    }

    // When the shared flag is set, the list is reloaded and the flag cleared, so the reload
    // happens once; otherwise cancelOrder is called on every resume.
    override fun onResume() {
        super.onResume()
        if (MyOrdersNewActivity.isRefreshNeeded()) {
            presenter?.onRefresh()
            MyOrdersNewActivity.setRefreshNeeded(false)
        } else {
            presenter?.cancelOrder()
        }

    }

    override fun type(): Int {
        return orderType
    }

    // Reports goPage, the page passed in through the fragment arguments.
    override fun getSelectType(): Int {
        return goPage
    }
}
