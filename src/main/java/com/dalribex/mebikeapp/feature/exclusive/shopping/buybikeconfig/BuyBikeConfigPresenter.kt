/*
 * Presenter type for the bike purchase config screen, adding nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import com.dalribex.mebikeapp.base.Lifecycle2

interface BuyBikeConfigPresenter : Lifecycle2
