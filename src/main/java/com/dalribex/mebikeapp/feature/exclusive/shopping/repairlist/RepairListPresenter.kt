package com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Marker contract for the repair list presenter, adding nothing to Lifecycle2.
 */
interface RepairListPresenter: Lifecycle2 {

}
