/*
 * Shows a paged list of emergency rescue records for one bike, filtered by the type passed in the
 * fragment arguments, and lets the user act on a row by long-pressing it. The fragment reads type
 * and bikeId, and the presenter pulls them back through the RepairListView getters when it builds
 * each request. Each page returns through showDataList, which fills dataList for RescueListAdapter
 * to render. For type 1 a long press offers to cancel the rescue; for any other type it dials the
 * row's operator. A successful cancel reloads the list from page 1.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseRefreshFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueListResponse
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CollectionUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RepairListFragment : BaseRefreshFragment<RepairListPresenter, RepairListView>(), RepairListView {
    private var presenter: RepairListPresenterImpl? = null // 列表控制对象
    private var adapter: RescueListAdapter? = null // 列表展示的adapter
    /**
     * Read from the "type" argument, and 0 if the key is absent. It sets the adapter's button
     * style and the long-press action, and it is sent to the server as the rescue status filter.
     */
    private var type = 0 // 接单类型
    /**
     * Set from the long-pressed row just before cancelRescue runs, which reads it back through
     * getEmergencyId.
     */
    private var emergencyId = 0 // 记录id
    private var bikeId = 0 // 单车id
    /**
     * Filled in place by showDataList, which then notifies the adapter built from this list.
     */
    private val dataList: ArrayList<EmergencyRescueListResponse.DataBean> = ArrayList() // 列表展示的数据

    override fun initData() {
        presenter = RepairListPresenterImpl(activity!!, this)
        arguments?.let {
            type = it.getInt("type") // 接单类型
            bikeId = it.getInt("bikeId") // 车辆id
        }

        // presenter, type and bikeId are all assigned before this call.
        super.initData()
    }

    /**
     * 返回 列表控制器
     */
    override fun dispatchLoadToChildren(): BaseCommonAdapter<Any?> = adapter as BaseCommonAdapter<Any?>

    override fun initData3() {
        context?.let {
            adapter = RescueListAdapter(it, dataList, type) // 初始化数据
            view?.findViewById<RecyclerView>(com.dalribex.mebikeapp.R.id.recyclerview)!!.run {
                setBackgroundColor(ContextCompat.getColor(it, R.color.background_color)) // 主题色
            }
            view?.findViewById<SmartRefreshLayout>(com.dalribex.mebikeapp.R.id.refreshLayout)!!.run {
                setBackgroundColor(ContextCompat.getColor(it, R.color.background_color)) // 主题色
            }
            val mLayoutManager = LinearLayoutManager(it)
            view?.findViewById<RecyclerView>(com.dalribex.mebikeapp.R.id.recyclerview)!!.run {
                layoutManager = mLayoutManager
                adapter = this@RepairListFragment.adapter
            }

            adapter?.setItemLongClickListener(object : BaseCommonAdapter.OnItemLongClickListener {
                override fun onItemLongClick(view: View?, position: Int) {
                    // Rows of type 1 offer cancellation, and every other type dials the row's
                    // operatorMobile. The press covers the whole row, not only the bottom button.
                    if (this@RepairListFragment.type != 1) {
                        ActivityNavigator.dialPhone(activity, dataList[position].operatorMobile)
                        return
                    }
                    LeftRightButtonTipsDialog.builder.show(childFragmentManager, "温馨提示", "您是否确认取消紧急救援服务？", 2, R.mipmap.icon_tips_warning, "确认", "取消").setCallback(object : BaseListener() {
                        override fun reset() {
                            super.reset()
                            // The id is stored first because cancelRescue takes it from
                            // getEmergencyId, not as an argument. position is the one captured
                            // when the row was pressed.
                            setEmergencyId(dataList[position].pmallEmergencyId) // 记录id
                            presenter?.cancelRescue() // 取消救援提交方法
                        }

                        override fun onStart() {
                            super.onStart()
                        }
                    })

                }
            })
        }
    }

    /**
     * 加载下一页
     */
    override fun refreshData() {
        // Asks for the following page: the presenter increments its page counter, and the rows are
        // appended without clearing.
        presenter?.loadNextPage()
    }

    /**
     * 刷新列表
     */
    override fun loadMoreData() {
        // Reloads from page 1 with refresh = true, so showDataList drops the old rows before
        // adding the new ones.
        presenter?.onRefresh()
    }

    /**
     * 返回接单类型
     */
    fun getType(): Int = type

    /**
     * 设置记录id
     */
    fun setEmergencyId(emergencyId: Int) {
        this.emergencyId = emergencyId
    }

    // 获取记录id
    override fun getEmergencyId(): Int = emergencyId

    // 取消成功回调
    override fun onCancelSuccess() {
        // Reloads from page 1 so the cancelled record's new state is fetched. For example, a list
        // that had grown to 45 rows falls back to the first 20.
        loadMoreData()
    }

    // 显示列表数据
    override fun showDataList(dataList: ArrayList<EmergencyRescueListResponse.DataBean>?, refresh: Boolean) {
        // Pages hold 20 rows, the pageSize in RepairListModel. A page with fewer rows, e.g. 7, is
        // treated as the last one, and finishLoadMore(true) is called on the refresh layout.
        if (dataList != null && dataList.size < 20) {
            view?.findViewById<SmartRefreshLayout>(com.dalribex.mebikeapp.R.id.refreshLayout)?.finishLoadMore(true)
        }
        // The old rows are cleared even when dataList is null, so a null or empty response on
        // refresh leaves an empty list.
        if (refresh) {
            this.dataList.clear()
        }
        if (!CollectionUtils.isEmpty(dataList) && dataList != null) {
            this.dataList.addAll(dataList)
        }
        // The adapter is notified on every call, including when nothing was added.
        this.adapter?.notifyDataSetChanged()
    }

    // 获取单车id
    override fun getBikeId() = bikeId

    // 获取接单类型回调
    override fun getRescueType() = type

    override fun isReloadEnabled() = true
    override fun attachView(presenter: RepairListPresenter?) {

    }
}
