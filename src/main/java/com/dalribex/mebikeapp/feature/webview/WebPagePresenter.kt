/*
 * Runs payments and photo uploads for a web page screen, reading its inputs from a WebPageView and
 * sending requests through a WebRequestModel. onPayFailed creates a payment and stores its
 * orderNo. onPaySuccess and queryPayStatus later read that number, and onPaySuccess clears it once
 * the server answers, so a payment must be created before either call does anything. uploadImage
 * stores the returned image URL, passes it to the page and then saves it through saveImage.
 */
package com.dalribex.mebikeapp.feature.webview

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.data.response.DataStatusResponse
import com.dalribex.mebikeapp.data.response.UploadPhotoResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.CommonSuccessActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.paysuccess.PaySuccessActivity
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.CollectionUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.pay.alipay.AlipayPayer
import com.dalribex.pay.wechat.WechatPay

class WebPagePresenter(activity: Activity, view: WebPageView) : BasePresenter(activity), WebPresenter {

    private val activity = activity
    val view: WebPageView = view
    /**
     * Set by onPayFailed; while it is null, onPaySuccess and queryPayStatus send nothing.
     */
    var orderNo: String? = null
    private val webModel = WebRequestModel(context)

    private var imageUrl: String = ""

    override fun onPaySuccess() {
        var orderNo = this.orderNo
        if (orderNo != null) {
            var model = webModel
            // Passes the page type along with the order. Routing happens only for a non-null body,
            // and a null body leaves orderNo set.
            model.cancelOrder(orderNo, view.pageType, object : ResultHolder<BaseResponse>() {
                override fun setData(data: BaseResponse?) {
                    super.setData(data)
                    data ?: return
                    // Page type 0 lets the view finish; 1, 8, 22 and 27 open the common success
                    // screen for bike use; 5 and 20 open the pay success screen for this order; 23
                    // opens the common success screen for account binding; any other type opens
                    // nothing.
                    when (view.pageType) {
                        0 -> {
                            view.onPayFinished()
                        }
                        1 -> {
                            CommonSuccessActivity.start(context, CommonSuccessActivity.useBikeType)
                        }
                        // The captured local is used here; the field is cleared only after
                        // this branch runs.
                        5, 20 -> {
                            PaySuccessActivity.start(context, orderNo!!, "")
                        }
                        8 -> {
                            CommonSuccessActivity.start(context, CommonSuccessActivity.useBikeType)
                        }
                        22,
                        27 -> {
                            CommonSuccessActivity.start(context, CommonSuccessActivity.useBikeType)
                        }
                        23 -> {
                            CommonSuccessActivity.start(context, CommonSuccessActivity.bindAccountType)
                        }
                        else -> {

                        }
                    }
                    // Cleared after routing, so a second success call for this order sends no
                    // request.
                    this@WebPagePresenter.orderNo = null
                }
            })
        }
    }

    override fun onPayFailed() {
        val payType = view.payType
        // Only the pay type and company id come from the view; every other argument is fixed.
        webModel.createPayment(0, payType, 5, 0, null, 0, 0L, null, null, null, view.companyId, -1, object : ResultHolder<PayByOtherResponse.DataBean>() {
            override fun setData(data: PayByOtherResponse.DataBean?) {
                super.setData(data)
                if (data != null) {
                    // Stored before a payer starts, so onPaySuccess and queryPayStatus can find
                    // the order. It is stored even when the pay type starts no payer.
                    orderNo = data.orderNo
                    // For example, payType 2 hands orderInfo to Alipay, 1 hands the signed fields
                    // to WeChat Pay, and 3 starts nothing.
                    when {
                        view.payType == 2 -> AlipayPayer(view.payContext).pay(context, data.orderInfo)
                        view.payType == 1 -> WechatPay.pay(view.payContext, data.appid, data.partnerid, data.prepayid, data.wxpackage, data.noncestr, data.timestamp, data.sign)
                        else -> {
                        }
                    }
                }
            }

            override fun onError(errorNo: Int, msg: String?) {
                super.onError(errorNo, msg)
                // Error codes 121 and 187 close the screen; any other code only shows the message.
                if (errorNo == 121) {
                    context.finish()
                } else if (errorNo == 187 || errorNo == 187) {
                    context.finish()
                } else {
                    ToastUtils.showLibToast(context, msg)
                }
            }
        })
    }

    /**
     * Sends a status query for the stored order. Status 1 opens the cards screen with argument 1,
     * and any other status shows the server message.
     */
    fun queryPayStatus() {
        var orderNo = this.orderNo
        if (orderNo != null) {
            webModel.queryOrderStatus(orderNo, object : ResultHolder<DataStatusResponse>() {
                override fun setData(data: DataStatusResponse?) {
                    super.setData(data)
                    data ?: return
                    data.data ?: return
                    if (data.data!!.status == 1) {
                        ActivityNavigator.openMyCards(context, 1)
                    } else {
                        ToastUtils.showLibToast(context, data.message)
                    }
                }

                override fun onError(errorNo: Int, msg: String?) {
                    super.onError(errorNo, msg)
                    ToastUtils.showLibToast(context, msg)
                }
            })
        }
    }


    fun saveImage() {
        // Passes no callback, so the outcome of the save is not reported.
        webModel.saveEmployeeImage(view.saveImageUrl, imageUrl, null)
    }

    fun uploadImage() {
        if (CollectionUtils.isEmpty(view.imageFiles)) {
            return
        }
        val disposable = webModel.uploadImages(view.imageFiles, object : ResultHolder<UploadPhotoResponse>() {
            override fun setData(data: UploadPhotoResponse?) {
                super.setData(data)
                data ?: return
                data.data ?: return
                // Assigned before saveImage runs, because saveImage reads this field instead of
                // taking the URL as an argument.
                imageUrl = data.data.imagesURL
                view.putImageUrlToH5(imageUrl)
                saveImage()
            }

            override fun onError(errorNo: Int, msg: String) {
                super.onError(errorNo, msg)
                ToastUtils.showLibToast(context, msg)
            }

            override fun onResult(errorNo: Int, msg: String) {
                // Routes onResult into onError with code -1, so this path also shows a toast.
                onError(-1, msg)
            }
        })
        checkUserPayScoreState(disposable)
    }

}
