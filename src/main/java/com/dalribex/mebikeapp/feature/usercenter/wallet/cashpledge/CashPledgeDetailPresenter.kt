/*
 * Paging contract: refresh from the first page, or load the next page.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.cashpledge

import com.dalribex.mebikeapp.base.Lifecycle2

interface CashPledgeDetailPresenter : Lifecycle2 {

    fun loadMore()

    fun onRefresh()
}
