/*
 * Supplies WebPagePresenter with page type, company id, payment listener, image files and save
 * target, and receives finish and image-URL calls.
 */
package com.dalribex.mebikeapp.feature.webview

import com.dalribex.mebikeapp.order.payment.PayByOtherView
import com.dalribex.pay.listener.PayResultListener
import java.io.File

interface WebPageView : PayByOtherView<WebPresenter> {

    val pageType: Int
    val companyId: String
    fun onPayFinished()
    val imageFiles: List<File>
    val saveImageUrl: String
    fun putImageUrlToH5(url: String)
    val payContext: PayResultListener
}
