package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse

/**
 * 附近门店View
 */
interface NearShopView : ViewAttachable<NearShopPresenter> {
    /**
     * 展示门店列表
     */
    fun showStores(stores: ArrayList<NearShopResponse.DataBean.StoresBean>?)
}
