/*
 * Shows the user's appeal records as a paged, pull-to-refresh list and opens an appeal's detail
 * screen when a row is tapped. The activity acts as the AppealListDataView: refresh and load-more
 * gestures go through refreshData and loadMoreData to AppealListPresenter, which requests a page
 * and calls back into showAppealList. mData holds every loaded row; a refresh clears it and a
 * load-more appends to it, and the adapter is built over it. initData2 builds the adapter before
 * it starts the first auto-refresh.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.center.appeal.AppealListResponse.DataBean
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.AppealDetailActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CollectionUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AppealListActivity : BaseRefreshActivity<AppealListView, AppealListDataView>(), AppealListDataView {

    /**
     * Null until onCreateContent runs; until then refreshData and loadMoreData do nothing because
     * of the safe calls.
     */
    private var appealListPresenter: AppealListPresenter? = null
    private var adapter: AppealListAdapter? = null
    /**
     * Accumulates rows across pages and is cleared only when showAppealList gets a refresh.
     */
    private val mData = ArrayList<DataBean>()

    override fun getPageTitle(): String {
        return getString(R.string.title_my_customer)
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getRightButtonText(): String {
        return "客服电话"
    }

    /**
     * These two overrides hand the base class a mipmap id and a fixed text; how they are used is
     * decided in BaseRefreshActivity.
     */
    override fun showPermissionDeniedDialog(): Int {
        return R.mipmap.icon_nodata_relative
    }

    override fun showGpsSettingsDialog(): CharSequence {
        return "暂无申诉记录"
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // The presenter is assigned before super.onCreateContent, so it is already set if the base
        // setup leads to refreshData.
        appealListPresenter = AppealListPresenter(this, this)
        super.onCreateContent(savedInstanceState)
    }

    override fun initToolbar(): BaseCommonAdapter<Any?> {
        // Returns the adapter built in initData2; before initData2 runs the field is still null.
        return adapter as BaseCommonAdapter<Any?>
    }

    override fun setRightButtonClickListener(v: View?) {
        ActivityNavigator.callServicePhone(this)
    }

    /**
     * Builds the adapter over mData, sets up the list and row taps, and calls autoRefresh last so
     * the adapter is attached before the first page can arrive.
     */
    override fun initData2() {
        adapter = AppealListAdapter(this, mData)
        findViewById<RecyclerView>(com.dalribex.mebikeapp.R.id.recyclerview)!!.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<SmartRefreshLayout>(com.dalribex.mebikeapp.R.id.refreshLayout)!!.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        findViewById<RecyclerView>(com.dalribex.mebikeapp.R.id.recyclerview)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(com.dalribex.mebikeapp.R.id.recyclerview)!!.adapter = adapter
        adapter?.setItemClickListener(object : BaseCommonAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Opens the detail screen with the tapped row's orderNo, using position as an
                // index into mData.
                AppealDetailActivity.start(this@AppealListActivity, mData.get(position).orderNo)
            }
        })
        findViewById<SmartRefreshLayout>(com.dalribex.mebikeapp.R.id.refreshLayout)!!.autoRefresh()
    }

    override fun showAppealList(dataList: ArrayList<DataBean>?, isRefresh: Boolean) {
        // A page with fewer than 20 rows is taken as the last one, 20 being the pageSize
        // AppealListModel sends; for example, 7 rows calls finishLoadMore(true). A null list skips
        // this check.
        if (dataList != null && dataList.size < 20) {
            findViewById<SmartRefreshLayout>(com.dalribex.mebikeapp.R.id.refreshLayout)!!.finishLoadMore(true)
        }
        if (isRefresh) {
            mData.clear()
        }
        // Empty or null lists add nothing, but notifyDataSetChanged still runs, so a list that a
        // refresh cleared is redrawn empty.
        if (!CollectionUtils.isEmpty(dataList) && dataList != null)
            mData.addAll(dataList)
        adapter?.notifyDataSetChanged()
    }

    override fun loadMoreData() {
        appealListPresenter?.loadMore()
    }

    override fun refreshData() {
        appealListPresenter?.onRefresh()
    }

    companion object {
        /**
         * Opens this screen from any activity; no extras are put on the intent.
         */
        fun start(activity: Activity) {
            val intent = Intent()
            intent.setClass(activity, AppealListActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
