/*
 * Defines what the appeal screen gives its presenter. It supplies the order number and takes each
 * loaded page, with a flag that says whether to replace the list.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import com.dalribex.mebikeapp.data.response.center.appeal.AppealDescResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface AppealDetailView : OrderActionView<AppealDetailPresenter> {

   fun getOrderNo(): String?

    fun updateList(dataList: ArrayList<AppealDescResponse.DataBean>?, isRefresh: Boolean)

}
