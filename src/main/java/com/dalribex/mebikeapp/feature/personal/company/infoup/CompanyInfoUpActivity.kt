/*
 * Collects company and delivery details for an enterprise lease order and submits them. The
 * launcher puts the product id, color id, quantity and lease duration into the intent, and
 * onCreateContent reads them back, using -1, -1 and 1 when an extra is missing. Tapping the
 * address field starts SelectBackAddressActivity with request code 66, and onActivityResult stores
 * the returned address and coordinates. Tapping confirm validates the fields and sends them,
 * together with the intent values, as one request. The request's Disposable is kept so onDestroy
 * can cancel it. On success the success screen opens, and both this screen and
 * CarMallSelectActivity close.
 */
package com.dalribex.mebikeapp.feature.personal.company.infoup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.SelectBackAddressActivity
import com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select.CarMallSelectActivity
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.SoftKeyboardAdjuster
import com.dalribex.mebikeapp.util.ToastUtils
import com.velnono.base.util.ActivityManager2
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_company_infoup.*
import kotlin.jvm.JvmStatic

class CompanyInfoUpActivity : BaseActivity() {
    companion object Launcher {
        /**
         * Lets Java callers call start directly on CompanyInfoUpActivity instead of going through
         * the Launcher companion.
         */
        @JvmStatic
        fun start(activity: Activity, productId: Int, productColorId: Int, quantum: Int, leaseDuration: String) {
            val intent = Intent().apply {
                setClass(activity, CompanyInfoUpActivity::class.java)
                putExtra("productId", productId)
                putExtra("productColorId", productColorId)
                putExtra("quantum", quantum)
                putExtra("leaseDuration", leaseDuration)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * The delivery coordinates stay 0.0 until an address is picked in onActivityResult, and they
     * are sent with the order as they are.
     */
    private var takeLatitude: Double = 0.0
    private var takeLongitude: Double = 0.0
    private var leaseDuration: String? = null
    override fun getLayoutResId(): Int = R.layout.activity_company_infoup
    override fun getTitleText(): String = "填写企业信息"
    override fun shouldShowToolbar(): Boolean = true
    /**
     * Holds the in-flight order request so that onDestroy can dispose it.
     */
    private var disposable: Disposable? = null
    private var address = ""
    /**
     * These defaults match the ones onCreateContent uses when an intent extra is absent.
     */
    private var productId: Int = -1
    private var productColorId: Int = -1
    private var quantum: Int = 1
    /**
     * Checks the fields in screen order and stops at the first empty one, showing a toast for it.
     * Returns true when submission must be blocked. The remarks field inputBackAddressDetailEt is
     * never checked, so it may be sent empty.
     */
    private fun isInputInvalid(): Boolean {
        if (inputBackAddressNameEt.text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入企业名称")
            return true
        }
        if (inputBackAddressPhoneEt.text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入企业电话")
            return true
        }
        // The address counts as unset while the field still shows its prompt text, because
        // onActivityResult is the only place that replaces that text.
        if (inputBackAddressDescTv.text.toString().equals("选择您的送车地址")) {
            ToastUtils.showLibToast(this, "请选择您的送车地址")
            return true
        }
        if (linkNameEt.text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入您的联系人")
            return true
        }
        if (linkPhoneEt.text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入您的联系电话")
            return true
        }
        return false
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.let {
            productId = it.getIntExtra("productId", -1)
            productColorId = it.getIntExtra("productColorId", -1)
            quantum = it.getIntExtra("quantum", 1)
            leaseDuration = it.getStringExtra("leaseDuration")
        }
        confirmButton.setText("提交订单")
        // These two throttled views are the ones setViewClick branches on.
        setClickThrottle(inputBackAddressDescTv, 1)
        setClickThrottle(confirmButton, 1)
        SoftKeyboardAdjuster.attach(this, R.id.addressScrollView, R.id.inputBackAddressDetailEt)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result with request code 66, matching the address picker started in setViewClick,
        // and result code 12 is handled; any other result is ignored.
        if (requestCode == 66 && resultCode == 12) {
            data?.let {
                address = it.getStringExtra("address")
                takeLatitude = it.getDoubleExtra("takeLatitude", 0.0)
                takeLongitude = it.getDoubleExtra("takeLongitude", 0.0)
                inputBackAddressDescTv.setTextColor(ResourceUtils.getColor(R.color.text_first_color))
            }
            // This runs even when data is null; in that case the field shows whatever address was
            // stored last.
            inputBackAddressDescTv.text = address
        }
    }

    override fun onDestroy() {
        // Cancels a pending order request so that its callbacks do not act on a destroyed
        // activity.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                disposable = null
            }
        }
        super.onDestroy()
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        when (v) {
            inputBackAddressDescTv -> {
                SelectBackAddressActivity.start(this, 66, 0)
            }
            confirmButton -> {
                if (isInputInvalid()) {
                    return
                }
                // orderType is fixed at 1. The address sent is whatever text the picker result
                // placed in the field.
                val parameters = hashMapOf<String, Any?>("productId" to productId,
                        "productColorId" to productColorId,
                        "quantum" to quantum,
                        "leaseDuration" to leaseDuration,
                        "orderType" to 1,
                        "enterpriseName" to inputBackAddressNameEt.text.toString(),
                        "enterpriseTel" to inputBackAddressPhoneEt.text.toString(),
                        "takeUserAddr" to inputBackAddressDescTv.text.toString(),
                        "takeUserAddrRemarks" to inputBackAddressDetailEt.text.toString(),
                        "takeUserName" to linkNameEt.text.toString(),
                        "takeUserPhone" to linkPhoneEt.text.toString(), "takeLatitude" to takeLatitude, "takeLongitude" to takeLongitude)
                disposable = ApiRequests.request(this, ApiPaths.getPmallCreateEnterpriseOrderV1(), parameters, true, object : ResultHolder<BaseResponse>() {
                    override fun onError(errorCode: Int, message: String?) {
                        super.onError(errorCode, message)
                        ToastUtils.showLibToast(this@CompanyInfoUpActivity, message)
                    }

                    // A non-success result is routed into onError, so the user sees its message as
                    // a toast, the same as for an error.
                    override fun onResult(resultCode: Int, message: String?) {
                        onError(resultCode, message)
                    }

                    // Starts the success screen before finishing. It also closes
                    // CarMallSelectActivity, looked up by its simple class name, so that back
                    // navigation does not return to the selection screen or to this form.
                    override fun setData(data: BaseResponse?) {
                        super.setData(data)
                        CompanyInfoUpSuccessActivity.start(this@CompanyInfoUpActivity)
                        ActivityManager2.getInstance().finishActivity(CarMallSelectActivity::class.java.simpleName)
                        this@CompanyInfoUpActivity.finish()
                    }
                }, BaseResponse::class.java)
            }
        }
    }
}
