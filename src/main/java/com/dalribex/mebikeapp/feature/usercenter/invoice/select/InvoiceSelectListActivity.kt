/*
 * Lists the orders a user can invoice. The user can pick single rows, the whole loaded page, or
 * every order on the server, and the picks are passed to the invoice-info screen. The presenter
 * feeds showCount, showTotalAmount and showInvoiceList. The screen keeps selectedCount and
 * selectedAmount as running totals, and selectAllState and selectCurrentState track the two
 * toggles in the bottom bar. Every change to beans or totals must be followed by
 * refreshSummaryViews, which redraws the rows, the totals and the confirm button.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.UrlConfig
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceSelectResponse.DataBean.InvoiceListBean
import com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo.InputInvoiceInfoActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.DensityUtils
import com.dalribex.mebikeapp.util.PriceCalculator
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import kotlinx.android.synthetic.main.layout_invoice_select_list_bottom.*

/**
 * 开具发票条目
 */
class InvoiceSelectListActivity : BaseRefreshActivity<InvoiceSelectPresenter, InvoiceSelectView>(), InvoiceSelectView {
    // These are server-side totals for all invoiceable orders, not just the loaded ones. Selecting
    // everything copies them into the running totals, and showInvoiceList compares the loaded size
    // with totalCount to decide whether paging continues.
    private var totalCount = 0
    private var totalAmount = 0.0
    private var bottomView: View? = null
    private var adapter: InvoiceSelectAdapter? = null
    private var selectedAmount = 0.00 //已选中的钱
    private var selectedCount = 0//已选中的笔数

    private var presenter: InvoiceSelectPresenter? = null
    private var selectAllState = 0 //全选状态：0全不选，1半选，2全选
    private var selectCurrentState = 0 //选中当前页进度：0全不选，1全选
    private var invoiceType = 1 //申请开票类型：1骑行记录，2充值记录
    // The adapter is built on this same list. Each bean's isSelect is the per-row selection, and
    // the summary counters must stay consistent with it.
    private val dataList = ArrayList<InvoiceListBean>()

    companion object {
        fun start(mContext: Context, intentType: Int) {
            val intent = Intent(mContext, InvoiceSelectListActivity::class.java)
            intent.putExtra("intentType", intentType)
            mContext.startActivity(intent)
        }
    }

    override   protected fun onCreateContent(savedInstanceState: Bundle?) {
        // When the extra is missing, the screen falls back to type 1.
        invoiceType = intent.getIntExtra("intentType", 1)
        presenter = InvoiceSelectPresenterImpl(this, this)
        // The shared bottom container is emptied and given this screen's bar. The synthetic view
        // references used below belong to that inflated layout, so they are used only after
        // addView.
        commonBottomLayout.removeAllViews()
        bottomView = LayoutInflater.from(this).inflate(R.layout.layout_invoice_select_list_bottom, null)
        commonBottomLayout.addView(bottomView)
        when (invoiceType) {
            1 -> {
                setTitle(getString(R.string.use_bike_stroke_invoice))
            }
            2 -> {
                setTitle(getString(R.string.mibi_recharge_invoice))
                selectStrokeCountRight.text =getString(R.string.invoice_selected_recharge_info)
            }
        }
        // Confirm stays disabled until refreshSummaryViews finds at least one selected order.
        invoiceConfirmButton.isEnabled = false
        setClickThrottle(invoiceConfirmButton, 1)
        setClickThrottle(selectAllPageImageView, 1)
        setClickThrottle(selectAllPageTextView, 1)
        setClickThrottle(selectCurrentPageTextView, 1)
        setClickThrottle(selectCurrentPageImageView, 1)
        super.onCreateContent(savedInstanceState)
    }



    //全选，选中当前页记录的状态，刷新界面
    private fun updateSelectAllState(state: Int) {
        // Keeps the page toggle consistent with the global one: states 0 and 1 clear the page
        // toggle and state 2 sets it. Only flags and icons change here; row beans and totals are
        // left to the callers.
        selectAllState = state
        when (state) {
            0 -> {
                updateCurrentPageState(0)
                selectAllPageImageView.setImageResource(R.mipmap.unselected_icon)
            }
            1 -> {
                updateCurrentPageState(0)
                selectAllPageImageView.setImageResource(R.mipmap.selected_half_icon)
            }
            2 -> {
                updateCurrentPageState(1)
                selectAllPageImageView.setImageResource(R.mipmap.selected_icon)
            }
        }
    }
    //选中当前页记录的状态，刷新界面
    private fun updateCurrentPageState(state: Int) {
        // Only the flag and the icon change here; callers update the beans and totals themselves.
        selectCurrentState = state
        when (state) {
            0 -> selectCurrentPageImageView.setImageResource(R.mipmap.unselected_icon)
            1 -> selectCurrentPageImageView.setImageResource(R.mipmap.selected_icon)
        }
    }

    // Clears every loaded bean and both counters, then redraws. It is used when the select-all
    // toggle is pressed in state 1 or 2.
    private fun resetSelection() {
        updateSelectAllState(0)
        updateCurrentPageState(0)
        selectedAmount = 0.00 //已选中的钱
        selectedCount = 0//已选中的笔数
        for (bean in dataList) {
            bean.isSelect = false
        }
        refreshSummaryViews()
    }


    //刷新已选金额和订单笔数信息
    private fun refreshSummaryViews() {
            // All rows are redrawn because bulk actions change isSelect on many beans at once. The
            // button is enabled only for a positive count.
            adapter?.notifyDataSetChanged()
        selectStrokeCountTextView.text = selectedCount.toString()
        selectStrokeAmountTextView.text = ResourceUtils.formatPrice(selectedAmount)
        invoiceConfirmButton.isEnabled = selectedCount>0
    }

    override  fun showCount(count: Int) {
        this.totalCount = count
    }


    override fun setViewClick(view: View?) {
        super.setViewClick(view)
        when (view) {
            invoiceConfirmButton -> {  //下一步，填写发票信息页面
                val invoiceIds = StringBuffer()
                if (selectedCount > 0) {
                    var isUnSelect = false
                    // In state 0 the selected loaded orders are joined, e.g. selecting A and C out
                    // of A, B, C gives "A,C". In states 1 and 2 the unselected loaded orders are
                    // joined instead and isUnSelect sends 1, so the list names the orders to leave
                    // out of all orders. In state 2 with nothing deselected, the list is empty.
                    when (selectAllState) {
                        0 -> {
                            for (bean in dataList) {
                                if (bean.isSelect) {
                                    if (invoiceIds.isEmpty()) {
                                        invoiceIds.append(bean.orderNo)
                                    } else {
                                        invoiceIds.append(",").append(bean.orderNo)
                                    }
                                }
                            }
                        }
                        1 ,2-> {
                            isUnSelect = true
                            for (bean in dataList) {
                                if (!bean.isSelect) {
                                    if (invoiceIds.isEmpty()) {
                                        invoiceIds.append(bean.orderNo)
                                    } else {
                                        invoiceIds.append(",").append(bean.orderNo)
                                    }
                                }
                            }
                        }
                    }
                    //开票金额限制在最小与最大金额范围内
                    val min = presenter?.getMinAmount()
                    // The limits come from the presenter, and a null presenter skips both checks.
                    // If the amount is below the minimum or above the maximum, a toast shows the
                    // limit and navigation stops.
                    if(null!=min){
                      if(selectedAmount < min){
                          var messageLimt  = getString(R.string.invoice_amount_min)
                          var message  = java.lang.String. format(messageLimt, min)
                          ToastUtils.showLibToast(this, message )
                          return
                      }
                    }

                    val max = presenter?.getMaxAmount()
                    if(null!=max){
                        if( selectedAmount > max){
                            var messageMaxLimt  = getString(R.string.invoice_amount_max)
                            var message = java.lang.String. format(messageMaxLimt, max)
                            ToastUtils.showLibToast(this, message)
                            return
                        }
                    }

                    // Passes on the id list, the summed amount, the exclusion flag (1 or 0) and
                    // the record type.
                    InputInvoiceInfoActivity.start(
                            this,
                            invoiceIds.toString(),
                            selectedAmount,
                            if (isUnSelect) {1 } else { 0 },
                            invoiceType)
                }
            }
            selectAllPageTextView, selectAllPageImageView -> {
                // In state 0, every loaded bean is marked and the counters jump to the server
                // totals, which include pages not yet loaded. In state 1 or 2, the toggle clears
                // everything.
                when (selectAllState) {
                    0 -> {
                        updateSelectAllState(2)
                        updateCurrentPageState(1)

                        for (bean in dataList) {
                            bean.isSelect = true
                        }
                        selectedCount =  totalCount
                        selectedAmount = totalAmount
                        refreshSummaryViews()
                    }

                    1, 2 -> {
                        resetSelection()
                    }
                }
            }
            selectCurrentPageImageView, selectCurrentPageTextView -> {
                when (selectCurrentState) {
                    0 -> {
                        updateCurrentPageState(1)
                        // In the partial state only some rows were deselected, so selecting the
                        // page restores the full server totals.
                        if (selectAllState == 1) {
                            //半选状态下选中当前页，视为全部选中
                            selectedAmount = totalAmount
                            selectedCount = totalCount
                            for (bean in dataList) {
                                bean.isSelect = true
                            }

                        } else {
                            //重新累计，避免已选中的记录被重复计入金额
                            selectedAmount = 0.00
                            // The total is recomputed from the loaded rows. For example, rows of
                            // 3.00 and 5.50 give 8.50 and a count of 2, whatever was picked
                            // before.
                            for (bean in dataList) {
                                bean.isSelect = true
                                selectedAmount = PriceCalculator.add(selectedAmount, bean.invoiceAmount)
                            }
                            selectedCount = dataList.size
                        }

                        refreshSummaryViews()


                        // When every order is already loaded, selecting the page is the same as
                        // selecting all.
                        if (totalCount == selectedCount) {
                            updateSelectAllState(2)

                        }
                    }

                    1 -> {
                        updateCurrentPageState(0)
                        //修改自选择可开发票总金额
                        var invoiceAmount=0.00
                        for (bean in dataList) {
                            bean.isSelect = false
                            invoiceAmount= PriceCalculator.add(invoiceAmount,bean.invoiceAmount)
                        }

                        //更改目前的选择总金额和总数量

                        if (selectAllState == 2) {
                            if (totalCount > dataList.size) {
                                updateSelectAllState(1)
                            } else {
                                updateSelectAllState(0)
                            }
                            selectedAmount=PriceCalculator.subtract(totalAmount, invoiceAmount)
                            selectedCount = totalCount - dataList.size
                        } else {
                            selectedAmount = 0.00
                            selectedCount = 0
                        }

                        refreshSummaryViews()
                    }
                }
            }
        }
    }

    override    protected fun initData2() {
        // The adapter wraps dataList itself, so rows added by showInvoiceList only need
        // notifyDataSetChanged.
        adapter = InvoiceSelectAdapter(this, dataList)
        val p: FrameLayout.LayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        p.topMargin = DensityUtils.dp2px(this, 5.0f)
        recyclerview.layoutParams = p
        recyclerview.setPadding(0, 0, 0, 0)
        recyclerview.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        recyclerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        refreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        // Pull-to-refresh is off; showInvoiceList turns load-more paging on or off.
        refreshLayout.setEnableRefresh(false)
        adapter?.onItemClickListener = object : InvoiceSelectAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {

                // Flips the tapped bean, then checks whether every loaded row is now selected, so
                // the toggles can be updated.
                dataList[position].isSelect = !(dataList[position].isSelect)

                val currentState = dataList[position].isSelect

                var isCurrentAllSelected = true
                for (bean in dataList) {
                    if (!bean.isSelect) {
                        isCurrentAllSelected = false
                        break
                    }
                }

                when (currentState) {
                    true -> {
                        // In state 0, the page toggle turns on once all loaded rows are selected,
                        // and select-all turns on as well if nothing remains unloaded. In state 1,
                        // a fully selected page moves to state 2. Both cases add the row's amount
                        // and one to the count; in state 2 nothing is added.
                        when (selectAllState) {
                            0 -> {
                                if (isCurrentAllSelected) {
                                    updateCurrentPageState(1)
                                    if (totalCount == dataList.size) {
                                        updateSelectAllState(2)

                                    }
                                }
                                selectedAmount = PriceCalculator.add(selectedAmount, dataList[position].invoiceAmount)

                                selectedCount += 1
                            }
                            1 -> {
                                if (isCurrentAllSelected) {
                                    updateCurrentPageState(1)
                                    updateSelectAllState(2)
                                }
                                selectedAmount = PriceCalculator.add(selectedAmount, dataList[position].invoiceAmount)

                                selectedCount += 1
                            }
                            else -> {
                            }
                        }
                    }
                    false -> {

                        // A deselect always subtracts the row's amount and one from the count.
                        // From state 2 it also moves to state 1, so the confirm step sends
                        // exclusions.
                        when (selectAllState) {
                            0 -> {
                                if (selectCurrentState == 1) {
                                    updateCurrentPageState(0)

                                }
                            }
                            2 -> {
                                updateCurrentPageState(0)
                                updateSelectAllState(1)
                            }
                            else -> {
                            }
                        }
                        selectedAmount = PriceCalculator.subtract(selectedAmount, dataList[position].invoiceAmount)

                        selectedCount -= 1
                    }

                }


                refreshSummaryViews()


            }
        }

        // Requests the first page once the adapter and the listener are wired.
        presenter?.onRefresh()
    }

    override fun initToolbar(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun type(): Int {
        return invoiceType
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getRightButtonText(): String {
       return "开票须知"
    }
    override fun setRightButtonClickListener(view: View?) {
        super.setRightButtonClickListener(view)
        // Type 1 opens one notice page and any other type opens a second one.
        if (invoiceType == 1) {
            ActivityNavigator.openWebPage(this,
                    "开票须知",
                   UrlConfig.getInvoiceNoticeUrl())
        } else {
            ActivityNavigator.openWebPage(this,
                    "开票须知",
                    UrlConfig.getInvoiceNotice2Url())

        }

    }

    override fun getPageTitle(): String {
        return ""
    }


    override fun loadMoreData() {
        presenter?.onLoad()
    }

    override fun refreshData() {
        presenter?.onRefresh()
    }

    override fun autoRefresh() {
        presenter?.onRefresh()
    }

    override  fun showTotalAmount(amount: Double) {
        // Kept for the select-all and page-deselect arithmetic; it does not redraw anything by
        // itself.
        totalAmount = amount
    }


    override  fun showInvoiceList(mData: ArrayList<InvoiceListBean>, isRefresh: Boolean) {
        // A refresh replaces the list. A load-more keeps state 2 but clears the page flag
        // otherwise, because the new rows arrive unselected.
        if (isRefresh) {
            dataList.clear()
        } else {
            /**
             * 加载更多时，除全选状态外，当前页选中状态重置为未选中
             */
            if (selectAllState == 2 ) {
                //不执行任何操作
            } else if (selectCurrentState == 1) {
                selectCurrentState = 0
            }
        }
        //上啦加载 判断当前数量和 总数量cout 作比较是否相等，是则没有更多数据了

        if (selectAllState == 1 || selectAllState == 2) {//如果之前的状态是全选 ，继续加载数据选中状态依然保持全选
            for (bean in mData) {
                bean.isSelect = true
            }

        }
        dataList.addAll(mData)
        // Load-more stays enabled until the loaded size equals totalCount; for example, 20 of 35
        // keeps it on. At 35, the adapter shows its end text instead.
        refreshLayout.setEnableLoadMore(dataList.size != totalCount )
        adapter?.setNoMoreData(dataList.size == totalCount )
        adapter?.notifyDataSetChanged()
    }


}
