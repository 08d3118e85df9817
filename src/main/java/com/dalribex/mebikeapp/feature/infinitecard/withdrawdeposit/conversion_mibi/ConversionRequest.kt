/*
 * Posts a conversion to one of two endpoints and handles the reply with toasts and by closing
 * screens. Launch type 1 sends only conversionAmount to the conversion URL; any other type also
 * sends conversionCoin and uses the join URL. On success it shows a toast and finishes the calling
 * activity; for type 1 it also closes MyWalletActivity through ActivityManager2.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.conversion_mibi

import android.app.Activity

import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.NetworkRepository
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity
import com.dalribex.mebikeapp.http.HttpUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.velnono.base.util.ActivityManager2

import io.reactivex.disposables.Disposable

class ConversionRequest(context: Activity) : NetworkRepository(context) {

    fun postConversion(type: Int, amount: Double, coin: Double): Disposable {
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["conversionAmount"] = amount
        var url = ApiPaths.getConversionCoinHandleMoney()
        // Example: type 2, amount 10, coin 25 posts both keys to the join URL; type 1 posts only
        // conversionAmount to the conversion URL.
        if (type != 1) {
            paramsMap["conversionCoin"] = coin
            url = ApiPaths.getJoinConversionCoinHandleMoney()
        }
        return HttpUtils.postRequest(activity, url, paramsMap,
                object : ResultHolder<BaseResponse>() {
                    override fun setData(t: BaseResponse?) {
                        super.setData(t)
                        ToastUtils.showLibToast(activity, "转换成功")
                        if (type == 1) {
                            ActivityManager2.getInstance().finishActivity(MyWalletActivity::class.java.simpleName)
                        }
                        activity.finish()
                    }

                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        ToastUtils.showLibToast(activity, message)
                    }

                    // Whatever the holder reports here is passed on to onError, so it appears as
                    // the same message toast.
                    override fun onResult(code: Int, message: String?) {
                        super.onResult(code, message)
                        onError(code, message)
                    }
                }, BaseResponse::class.java)
    }
}
