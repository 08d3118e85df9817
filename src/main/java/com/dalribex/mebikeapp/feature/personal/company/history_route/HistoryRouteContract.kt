package com.dalribex.mebikeapp.feature.personal.company.history_route

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Presenter of the ride history list: reloads from the first page or loads the next one.
 */
interface HistoryRouteContract : Lifecycle2 {

    fun onRefresh()

    fun loadMore()
}
