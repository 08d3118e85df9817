/*
 * The paging contract the income fragment calls: load the next page, or restart the list.
 */
package com.dalribex.mebikeapp.feature.join.invitation.income

import com.dalribex.mebikeapp.base.Lifecycle2

interface InvitationIncomePresenter : Lifecycle2 {
    //加载更多
    fun loadMore()
    //刷新列表
    fun onRefresh()

}
