/*
 * Contract through which the invoice presenter reads the form and its context: title, tax number,
 * email, orders, type and selection flags, and the optional extra fields. It also receives the
 * last record to prefill.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.center.invoice.LastInvoiceRecordResponse

/**
 * 发票抬头信息页面，包括公司和个人
 */
interface InvoiceInfoView : ViewAttachable<InvoiceInfoPresenter>{

    /**
     * 抬头填写信息
     */
    fun getLookUpInfo() : String

    /**
     * 税号
     */
    fun getTaxNumber() : String

    /**
     * 收件邮箱
     */
    fun getReceiptEmail() : String

    fun getIntentType() : Int

    /**
     * 订单列表
     */
    fun getOrderNoList(): String


    /**
     * In InputInvoiceInfoActivity this is 0 for company and 1 for personal.
     */
    fun type() : Int

    /**
     * 是否全选
     */
    fun getAllFlag() : Int

    fun getAddressValue() : String?


    fun getAccountValue() : String?

    fun getNoteValue() : String?

    /**
     * 填充上次输入的内容
     */
    fun fillLastRecord(data : LastInvoiceRecordResponse.DataBean)



}
