/*
 * Presenter contract that adds nothing beyond Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.personal.company.bike_repair

import com.dalribex.mebikeapp.base.Lifecycle2

interface BikeRepairPresenter: Lifecycle2 {
}
