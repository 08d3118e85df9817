package com.dalribex.mebikeapp.feature.personal.company.history_route

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * No members are added here; everything comes from Lifecycle2.
 */
interface HistoryRouteContract : Lifecycle2 {

}
