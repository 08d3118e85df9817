/*
 * Sends invoice requests for the invoice input screen. postInvoice packs the form values into one
 * parameter map and posts it while a progress indicator is shown. On success it opens
 * InvoiceSucceedActivity, and on error or result callbacks it shows the message as a toast.
 * fetchLastRecord loads the user's last invoice record and passes only its data part to the
 * caller's ResultHolder.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.inputinfo

import android.app.Activity
import android.content.Intent
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.center.invoice.LastInvoiceRecordResponse
import com.dalribex.mebikeapp.feature.usercenter.invoice.InvoiceSucceedActivity
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable

class InvoiceInputModel(activity: Activity) : NetworkRepository(activity) {
    /**
     * 申请开发票
     */

    fun postInvoice(type: Int, allFlag: Int, invoiceType: Int, orderNoList: String, lookUpInfo: String, receiptEmail: String, taxNumber: String,
                    addressValue: String?, accountValue: String?, noteValue: String?): Disposable {
        // Every form value goes in under a fixed key. The optional values below may be null and
        // are still stored as null entries rather than left out.
        val headMap = mutableMapOf<String, Any?>()
        headMap["invoiceType"] = invoiceType
        headMap["list"] = orderNoList  //订单号
        headMap["invoiceTitle"] = lookUpInfo  //买方名称(开票抬头)
        headMap["email"] = receiptEmail  //电子邮箱(接收电子发票)
        headMap["allFlag"] = allFlag
        headMap["invoiceNumber"] = taxNumber  //纳税人识别号
        headMap["type"] = type
        //可选信息收集
        headMap["addressAndPhone"] = addressValue  //单位地址、电话
        headMap["bankNameAndAccountNumber"] =accountValue//开户银行及账号

        headMap["remark"] = noteValue
        // The Disposable is returned to the caller, which can dispose it to drop the pending
        // request.
        return ApiRequests.requestWithProgress<BaseResponse>(activity,
                ApiPaths.getBikeInsertInvoiceMessage(),
                headMap, object : ResultHolder<BaseResponse>() {
            override fun setData(result: BaseResponse?) {
                super.setData(result)
                // On a parsed response the user moves on to the success screen; this activity is
                // not finished here, so it stays on the back stack.
                activity.startActivity(Intent(activity, InvoiceSucceedActivity::class.java))
            }


            override fun onError(code: Int, msg: String?) {
                super.onError(code, msg)
                ToastUtils.showLibToast(activity, msg)
            }

            override fun onResult(code: Int, msg: String?) {
                super.onResult(code, msg)
                // Forwarding to onError makes this path show the same toast with the server
                // message as a failure does.
                onError(code,msg)
            }
        }, BaseResponse::class.java)
    }

    /**
     *  预填数据
     */
    fun fetchLastRecord(httpCallback: ResultHolder<LastInvoiceRecordResponse.DataBean>) {
        ApiRequests.requestWithProgress(activity,
                ApiPaths.getBikeUserLastInvoiceRecord(), null, object : ResultHolder<LastInvoiceRecordResponse>() {
            override fun setData(responseBody: LastInvoiceRecordResponse?) {
                super.setData(responseBody)
                // When either the body or its data is null, the caller's holder is never called,
                // so nothing is prefilled.
                if (responseBody != null && responseBody.data != null) {
                    httpCallback.setData(responseBody.data)
                }

            }
        }, LastInvoiceRecordResponse::class.java)

    }
}
