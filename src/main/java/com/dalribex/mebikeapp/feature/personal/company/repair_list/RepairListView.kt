/*
 * Contract the fragment implements. Through it the presenter pulls request inputs (bike id, rescue
 * type, record id) and pushes back page data and cancel success.
 */
package com.dalribex.mebikeapp.feature.personal.company.repair_list

import com.dalribex.mebikeapp.data.response.company_personal.EmergencyRescueListResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface RepairListView : OrderActionView<RepairListPresenter> {
    // 获取记录id
    fun getEmergencyId(): Int

    // 显示列表数据
    fun showDataList(dataList: ArrayList<EmergencyRescueListResponse.DataBean>?, refresh: Boolean)

    // 获取单车id
    fun getBikeId(): Int

    // 获取接单状态
    fun getRescueType(): Int

    // 取消成功回调
    fun onCancelSuccess()
}
