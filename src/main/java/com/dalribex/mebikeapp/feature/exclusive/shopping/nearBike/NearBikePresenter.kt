package com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike

import com.dalribex.mebikeapp.base.bike.BasePresenter

/**
 * Presenter contract for the near-bike screen; it adds nothing to BasePresenter.
 */
interface NearBikePresenter : BasePresenter {
}
