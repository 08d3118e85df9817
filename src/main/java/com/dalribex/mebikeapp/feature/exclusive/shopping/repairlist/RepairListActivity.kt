/*
 * Shows one bike's repair and maintenance records in a paged, pull-to-refresh list and lets the
 * user open or cancel a record. The activity reads the bike id from its launching Intent, hands
 * dataList to RepairListAdapter, and forwards refresh and load-more to RepairListPresenterImpl,
 * which pushes pages back through showDataList. Cancelling passes through maintainId: the activity
 * stores the chosen record's id there and the presenter reads it back through RepairListView.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshActivity
import com.dalribex.mebikeapp.data.response.exclusive.shapping.RepairListResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail.ShoppingRepairDetailActivity
import kotlinx.android.synthetic.main.layout_recyclerview_only.*

class RepairListActivity : BaseRefreshActivity<RepairListPresenter, RepairListView>(), RepairListView {
    companion object {

        @JvmStatic
        fun start(activity: Activity,bikeId:Int) {

            val end = Intent(activity, RepairListActivity::class.java)
            // Uses the "bikeId" extra key, the same key onCreateContent reads back.
            end.putExtra("bikeId",bikeId)
            activity.startActivity(end)
        }
    }
    // Id of the bike whose records are listed, 0 if the Intent carried none; the presenter reads
    // it on every page request.
    override var bikeId = 0
        private set
    // Id of the record to cancel; it must be set before presenter.cancelRepair is called, because
    // that call takes no argument.
    override var maintainId = 0
    var presenter: RepairListPresenterImpl? = null
        private set
    private var adapter: RepairListAdapter? = null
    // The adapter is given this same list instance, so changing it and then calling
    // notifyDataSetChanged updates the rows, and click positions index into it.
    val dataList: ArrayList<RepairListResponse.DataBean> = ArrayList()

    override fun onCreateContent(bundle: Bundle?) {
        val intent = this.intent
        intent?.let {
            bikeId = it.getIntExtra("bikeId", 0)
        }
        super.onCreateContent(bundle)
        presenter = RepairListPresenterImpl(this, this)
    }

    override fun initToolbar(): BaseCommonAdapter<Any?> {
        return adapter as BaseCommonAdapter<Any?>
    }
    override fun getPageTitle(): String {
        return "维修保养记录"
    }

    override fun initData2() {
        // 数据适配器
        adapter = RepairListAdapter(this, dataList, R.layout.item_repair_list)
        recyclerview.layoutManager = LinearLayoutManager(this)
        recyclerview.adapter = adapter
        recyclerview.setBackgroundResource(R.color.background_color)
        adapter?.setItemClickListener(object :BaseCommonAdapter.OnItemClickListener{
            override fun onItemClick(v: View?, position: Int) {
                val data = dataList[position]
                ShoppingRepairDetailActivity.launcher.start(this@RepairListActivity,data.pmallMaintainId)
            }

        })
        adapter?.setItemLongClickListener(object :BaseCommonAdapter.OnItemLongClickListener{
            override fun onItemLongClick(v: View?, position: Int) {
                when (v?.id) {
                    R.id.cancleButtonTv -> {
                        val data = dataList[position]
                        maintainId = data.pmallMaintainId
                        presenter?.cancelRepair()
                    }
                }
            }

        })
        refreshLayout.autoRefresh()
    }

    override fun loadMoreData() {
        presenter?.loadData()
    }


    override fun refreshData() {
        presenter?.onRefresh()
    }

    // A refresh replaces the rows and a load-more appends them: with 20 rows shown, a next page of
    // 5 gives 25, while a refresh that returns 3 leaves 3.
    override fun showDataList(data: List<RepairListResponse.DataBean>, isRefresh: Boolean) {
        if (isRefresh) {
            dataList.clear()
        }
        dataList.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    override fun shouldShowToolbar(): Boolean {
       return true
    }

}
