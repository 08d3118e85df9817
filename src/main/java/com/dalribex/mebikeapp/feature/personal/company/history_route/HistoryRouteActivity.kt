/*
 * Shows a paged list of ride records for one bike, whose id arrives as an intent extra set by
 * start() and is read back in initData. initData2 builds the presenter and an adapter over this
 * activity's own rideOrders list, then starts the first load through the refresh layout's
 * automatic refresh. refreshData and loadMoreData forward to the presenter, which answers through
 * showRideOrders; that method replaces or extends the shared list in place and only notifies the
 * adapter.
 */
package com.dalribex.mebikeapp.feature.personal.company.history_route

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse.DataBean.RideOrderListBean
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ResourceUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * @name : 骑行轨迹页面
 */
class HistoryRouteActivity : BaseRefreshActivity<HistoryRouteContract, HistoryRouteView>(),
    HistoryRouteView {
    companion object {
        /**
         * The id goes under the key "bikeId", the same key initData reads, so the two must stay in
         * step.
         */
        fun start(activity: Activity, bikeId: Int) {
            val intent = Intent()
            intent.setClass(activity, HistoryRouteActivity::class.java)
            intent.putExtra("bikeId", bikeId)
            activity.startActivity(intent)
        }
    }

    private var presenter55: HistoryRoutePresenter? = null
    private var adapter: HistoryRouteAdapter? = null
    /**
     * This same list instance is handed to the adapter in initData2, so it must be mutated in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private val rideOrders: ArrayList<RideOrderListBean> = ArrayList()

    private var bikeId = 0

    override fun showRideOrders(
        orders: List<RideOrderListBean>?,
        isRefresh: Boolean
    ) {
        // A refresh with no records clears the list so stale rows vanish, while an empty load-more
        // keeps what is shown: with 20 rows displayed, an empty refresh leaves 0 and an empty
        // load-more leaves 20.
        if (isRefresh) {
            if (CollectionUtils.isEmpty(orders)) {
                rideOrders.clear()
                adapter?.notifyDataSetChanged()
                return
            }
            rideOrders.clear()
            // This is reached only after CollectionUtils.isEmpty has reported orders as not empty.
            rideOrders.addAll(orders!!)
            adapter?.notifyDataSetChanged()
        } else {
            if (CollectionUtils.isEmpty(orders)) {
                return
            }
            rideOrders.addAll(orders!!)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData() {
        super.initData()
        intent?.let {
            // If the extra is missing, bikeId stays 0 and that value is what getBikeId gives the
            // presenter.
            bikeId = it.getIntExtra("bikeId", 0)
        }
    }

    override fun initToolbar(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun initData2() {
        presenter55 = HistoryRoutePresenter(this, this)
        findViewById<RecyclerView>(R.id.recyclerview).setBackgroundResource(R.color.background_color)
        // The adapter reads rideOrders directly, which is why showRideOrders only needs
        // notifyDataSetChanged.
        adapter = HistoryRouteAdapter(this, rideOrders, R.layout.item_history_data)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this)
        // Both sides of the no-data image are set to 40 dp, converted to pixels.
        findViewById<ImageView>(R.id.noDataImageView).layoutParams.width = ResourceUtils.dp2px(40f)
        findViewById<ImageView>(R.id.noDataImageView).layoutParams.height = ResourceUtils.dp2px(40f)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh();
    }


    override fun loadMoreData() {
        presenter55?.loadMore()
    }

    override fun refreshData() {
        presenter55?.onRefresh()
    }

    /**
     * The presenter reads this on every request, so the id read in initData applies to every page.
     */
    override fun getBikeId(): Int {
        return bikeId
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getPageTitle(): String {
        return "骑行轨迹"
    }

    override fun showPermissionDeniedDialog(): Int {
        return R.mipmap.pic_nodata_order
    }
}
