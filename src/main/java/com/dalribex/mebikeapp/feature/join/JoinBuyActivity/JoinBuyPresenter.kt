/*
 * Presenter type for the join payment screen, adding nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.join.JoinBuyActivity

import com.dalribex.mebikeapp.base.Lifecycle2

interface JoinBuyPresenter : Lifecycle2
