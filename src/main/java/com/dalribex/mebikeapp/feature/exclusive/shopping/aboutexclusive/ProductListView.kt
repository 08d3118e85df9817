/*
 * View for the product list; it shows the loaded list and supplies the entrance value sent with
 * the request.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.shopping.ListProductBean

interface ProductListView : ViewAttachable<ProductListPresenter> {
    //显示购物列表
    fun showProducts(bean: ListProductBean?)

    fun getEntrance(): Int
}
