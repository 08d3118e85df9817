/*
 * Presenter contract for the order list, adding nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.join.myjoin

import com.dalribex.mebikeapp.base.Lifecycle2

interface MyJoinPresenter: Lifecycle2 {
}
