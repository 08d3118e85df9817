package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean

/**
 * Shows the progress list, which may be null.
 */
interface OrderProgressView : ViewAttachable<OrderProgressPresenter> {
    fun showProgress(bean: ListProcessBean?)

}
