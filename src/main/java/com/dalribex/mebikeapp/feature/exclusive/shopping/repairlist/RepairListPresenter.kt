package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Presenter of the repair list: pages through the records and cancels one.
 */
interface RepairListPresenter: Lifecycle2 {

    // 加载下一页
    fun loadData()

    // 取消维修，id 由 view 提供
    fun cancelRepair()

    // 从第一页重新加载
    fun onRefresh()
}
