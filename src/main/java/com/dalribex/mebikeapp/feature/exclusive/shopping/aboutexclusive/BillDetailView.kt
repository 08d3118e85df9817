/*
 * View side of the bill screen; it receives the loaded process list, which may be null.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean

interface BillDetailView : ViewAttachable<BillDetailPresenter> {
    fun showBillDetail(bean: ListProcessBean?)
}
