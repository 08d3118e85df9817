/*
 * Declares the two list actions that the activity forwards: refresh and load next page.
 */
package com.dalribex.mebikeapp.feature.join.contract

import com.dalribex.mebikeapp.base.Lifecycle2

interface ContractPresenter : Lifecycle2 {
    /**刷新*/
    fun onRefresh()
    /**加载更多*/
    fun loadMore()
}
