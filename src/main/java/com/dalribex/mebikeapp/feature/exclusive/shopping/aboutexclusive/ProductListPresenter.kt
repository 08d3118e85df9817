/*
 * Presenter call to fetch and show the product list.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.Lifecycle2

interface ProductListPresenter : Lifecycle2 {

    fun loadProducts()
}
