package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import com.dalribex.mebikeapp.base.IPresenter

/**
 * 附近门店Presenter接口
 */
interface NearShopPresenter : IPresenter {
    /**
     * 加载门店列表
     */
    fun loadStores()
}
