/*
 * Actions the find screen calls on its presenter: three entry clicks and data loading, plus
 * Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.personal.main.find

import com.dalribex.mebikeapp.base.Lifecycle2

interface FindPresenterContract: Lifecycle2 {

    fun onShoppingGuideClick()

    fun onOfficeClick()

    fun onLogisticsClick()

    fun loadData()
}
