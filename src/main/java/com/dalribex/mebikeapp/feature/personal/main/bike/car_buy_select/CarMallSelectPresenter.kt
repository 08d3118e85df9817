package com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Adds no members beyond Lifecycle2; the activity's attachView ignores it.
 */
interface CarMallSelectPresenter: Lifecycle2 {

}
