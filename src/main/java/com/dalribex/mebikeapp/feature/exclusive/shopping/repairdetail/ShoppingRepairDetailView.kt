/*
 * The contract the presenter uses: it pulls the order ID from the view and pushes the loaded
 * detail back into it.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingRepailDetailResponse

interface ShoppingRepairDetailView: ViewAttachable<RepairDetailCallback> {

    /**
     * 获取订单ID
     */
    fun getMaintainId(): Int

    /**
     * 显示维修详情
     *
     * @param data 维修详情数据
     */
    fun showRepairDetail(data: ShoppingRepailDetailResponse.DataBean)

}
