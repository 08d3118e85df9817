/*
 * Shows the paged list of deposit changes, which the user can pull to refresh or scroll to load
 * more. The presenter fetches each page and hands the rows back through showDepositList. That
 * method fills the same list the adapter reads, so tapping a row can index it directly to open its
 * payment detail. The activity starts a reload every time it resumes.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.CashPledgeDetailResponse
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.recyclerview.DividerItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 描述：保证金明细
 */
class CashPledgeDetailActivity : BaseRefreshActivity<CashPledgeDetailPresenter, CashPledgeDetailView>(), CashPledgeDetailView {
    /**
     * Backing list shared with the adapter; showDepositList changes it in place and never replaces
     * it, so the adapter keeps seeing the current rows.
     */
    private val depositList:ArrayList<CashPledgeDetailResponse.DataBean.DepositListBean> = ArrayList()
    private var adapter: CashPledgeDetailAdapter? = null
    /**
     * Created in onCreateContent; the refresh and load-more callbacks do nothing while it is still
     * null.
     */
    private var presenter: CashPledgeDetailPresenter? = null
    override fun onCreateContent(savedInstanceState: Bundle?) {

        super.onCreateContent(savedInstanceState)
        presenter = CashPledgeDetailPresenterImpl(this, this)
    }

    override fun shouldShowToolbar() = true

    override fun initToolbar(): BaseRecyclerAdapter<Any?> = adapter as BaseRecyclerAdapter<Any?>
    override fun getPageTitle(): String {
        // Puts AppState.depositLabel into the format string resource, so one title resource serves
        // whatever label the deposit has.
        return  String.format(getString(R.string.cash_pledge_details), AppState.depositLabel)
    }
    override fun onResume() {
        super.onResume()
        // Starting the refresh on every resume means that coming back from the payment detail
        // screen reloads from page 1.
        findViewById<SmartRefreshLayout>(com.dalribex.mebikeapp.R.id.refreshLayout).autoRefresh()
    }
    override fun refreshData() {
        presenter?.onRefresh()
    }

    override fun loadMoreData() {
        presenter?.loadMore()
    }
    override fun initData2() {
        // The adapter gets the depositList instance itself rather than a copy, so
        // notifyDataSetChanged alone shows later changes.
        adapter = CashPledgeDetailAdapter(this, depositList)
        val linearLayoutManager = LinearLayoutManager(this)
        val padding = ResourceUtils.dpToPx(10f)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(com.dalribex.mebikeapp.R.id.recyclerview).apply {
            layoutManager = linearLayoutManager
            setBackgroundColor(ResourceUtils.getColor(R.color.background_color))
            addItemDecoration(DividerItemDecoration(this@CashPledgeDetailActivity, 1, ResourceUtils.dpToPx(10f), R.color.background_color))
            setHasFixedSize(true)
            // The bottom padding is zero so the last item can scroll flush to the edge, while the
            // other sides get 10dp.
            setPadding(padding, padding, padding, 0)
            adapter = this@CashPledgeDetailActivity.adapter
        }
        adapter?.setItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The position can be used on depositList directly because the adapter draws from
                // this same list.
                val depositBean: CashPledgeDetailResponse.DataBean.DepositListBean = depositList[position]
                ActivityNavigator.openCashPledgePaymentDetail(
                        this@CashPledgeDetailActivity,
                        depositBean.orderNo,
                        depositBean.type,
                        depositBean.remarks,
                        depositBean.depositTime
                )
            }

        })
    }
    override fun showDepositList(depositList: ArrayList<CashPledgeDetailResponse.DataBean.DepositListBean>, isRefresh: Boolean) {
        // A refresh replaces the rows and a load-more appends them. For example, 20 rows plus a
        // second page of 5 gives 25.
        if (isRefresh) this.depositList.clear()
        this.depositList.addAll(depositList)
        adapter?.notifyDataSetChanged()
    }
}
