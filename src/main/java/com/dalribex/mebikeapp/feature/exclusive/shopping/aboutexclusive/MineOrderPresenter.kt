/*
 * Order-list presenter calls: onRefresh starts again from page one, and loadMore fetches the next
 * page.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.Lifecycle2

interface MineOrderPresenter : Lifecycle2 {

    fun onRefresh()

    fun loadMore()
}
