/*
 * Presenter actions for the invoice title screen: prefill from last record, and submit.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo

import com.dalribex.mebikeapp.base.Lifecycle2

interface InvoiceInfoPresenter:Lifecycle2{

    /**
     * 提交发票
     */
    fun submitInvoice()

    /**
     * 填充上次发票提交信息
     */
    fun loadLastRecord()

}
