/*
 * Marker type for the income presenter; adds nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.join.income

import com.dalribex.mebikeapp.base.Lifecycle2

interface JoinIncomePresenter : Lifecycle2 {
}
