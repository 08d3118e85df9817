/*
 * Shows a paged list of conversion records inside a pull-to-refresh layout. initData2 creates the
 * presenter, the list and the adapter, then starts an automatic refresh. refreshData and
 * loadMoreData call the presenter's loadRecords with true or false. The presenter hands each page
 * back through showRecords. The records list is shared with the adapter, so showRecords changes it
 * in place and then notifies the adapter.
 */
package com.dalribex.mebikeapp.feature.join.income.conversionRecord

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.join.ConversionRecordResponse
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ConversionRecordActivity : BaseRefreshActivity<ConversionRecordPresenter, ConversionRecordView>(), ConversionRecordView {

    override fun getPageTitle() = getString(R.string.conversion_money_record)

    override fun shouldShowToolbar() = true

    @Suppress("UNCHECKED_CAST")
    override fun initToolbar() = adapter as BaseCommonAdapter<Any?>

    override fun initData2() {
        setToolbarBackgroundColor(R.color.title_background_color)
        presenter = ConversionRecordPresenterImpl(this, this)

        recyclerview.layoutManager = LinearLayoutManager(this)
        // The adapter reads this same records instance, so showRecords can update rows just by
        // changing the list and calling notifyDataSetChanged.
        adapter = ConversionRecordAdapter(this, records)
        recyclerview.adapter = adapter
        recyclerview.setBackgroundColor(ContextCompat.getColor(this, R.color.background_color))
        // Load-more stays off until showRecords receives a page of at least 20 items.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.autoRefresh()
    }

    override fun loadMoreData() {
        presenter?.loadRecords(false)
    }

    override fun refreshData() {
        presenter?.loadRecords(true)
    }

    private var presenter: ConversionRecordPresenter? = null
    private val records = ArrayList<ConversionRecordResponse.DataBean.ResultListBean>()
    private var adapter: ConversionRecordAdapter? = null

    /**
     * Each read runs findViewById again, and the !! throws if the layout has no view with this id.
     */
    private val recyclerview: RecyclerView
        get() = findViewById(com.dalribex.mebikeapp.R.id.recyclerview)!!

    private val refreshLayout: SmartRefreshLayout
        get() = findViewById(com.dalribex.mebikeapp.R.id.refreshLayout)!!

    override fun showRecords(list: ArrayList<ConversionRecordResponse.DataBean.ResultListBean>?, isRefresh: Boolean) {
        if (isRefresh)
            records.clear()
        if (list != null) {
            records.addAll(list)
            // 20 is the pageSize the model requests, so a full page means more may follow. A page
            // of 20 turns load-more on, while a page of 13 or a null list turns it off.
            if (list.size >= 20) {
                refreshLayout.setEnableLoadMore(true)
            } else {
                refreshLayout.setEnableLoadMore(false)
            }
        } else {
            refreshLayout.setEnableLoadMore(false)
        }
        adapter?.notifyDataSetChanged()
    }
}
