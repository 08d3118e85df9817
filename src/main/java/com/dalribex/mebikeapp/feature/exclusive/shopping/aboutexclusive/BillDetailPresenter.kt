/*
 * Presenter call to load one order's bill detail by order number.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.Lifecycle2

interface BillDetailPresenter : Lifecycle2 {

    fun loadBillDetail(orderNumber: String?)
}
