/*
 * Contract between the details screen and its presenter. It mostly receives display data and
 * button changes, and getOrderNo is the input each request is keyed on. The presenter calls
 * refreshButtons before it adds or shows buttons.
 */
package com.dalribex.mebikeapp.feature.join.details

import com.dalribex.mebikeapp.area.category.OrderButton
import com.dalribex.mebikeapp.data.response.join.JoinOrderDetailsResponse
import com.dalribex.mebikeapp.order.payment.PayByOtherView
import java.util.ArrayList

interface JoinDetailsView : PayByOtherView<JoinDetailsPresenter> {

  fun setTitleText(str: String?)

  fun setStatusText(str: String?)

  /**
   * type receives processFlag. currentDate and its text receive the process right fields, and
   * nextDate and its text receive the left ones.
   */
  fun setProcessInfo(type: Int, currentDate: String?, currentDateText: String?, nextDate: String?, nextDateText: String?)

  fun setContractInfo(name: String, idNum: String, phone: String)

  fun getOrderNo(): String

  fun setDescribeList(list: ArrayList<JoinOrderDetailsResponse.DataBean.DescribeListBean>)

  fun addButton(button: OrderButton)

  fun showButton(button: OrderButton)

  fun onRenewalSuccess()

  fun onPaySuccess()

  fun showAbandoned()

  fun refreshButtons()

  fun setButtonTextColor(color: Int)

}
