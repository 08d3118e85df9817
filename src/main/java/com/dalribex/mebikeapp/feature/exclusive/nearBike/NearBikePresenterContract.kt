package com.dalribex.mebikeapp.feature.exclusive.nearBike

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Adds nothing of its own beyond Lifecycle2. The presenter's overridden load and order methods
 * come from there.
 */
interface NearBikePresenterContract : Lifecycle2
