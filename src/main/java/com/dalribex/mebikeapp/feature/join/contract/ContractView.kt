/*
 * Adds showContracts to the shared order-action view, delivering one page with a flag for replace
 * or append.
 */
package com.dalribex.mebikeapp.feature.join.contract

import com.dalribex.mebikeapp.data.response.join.JoinContractResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

/**加盟合同*/
interface ContractView : OrderActionView<ContractPresenter> {
    fun showContracts(data: ArrayList<JoinContractResponse.DataBean>, isRefresh: Boolean)
}
