/*
 * Collects a delivery address for a shopping order. The caller opens the screen through start,
 * which passes any earlier address, name, phone, detail text and coordinates as extras, and
 * onCreateContent copies them into the fields. Tapping the address label opens a selection page
 * with request code 66, and onActivityResult takes the chosen address and coordinates when that
 * page answers with 12. Confirming checks name, phone and address, then returns every value under
 * the same extra keys with result code 12. Cancelling, the back button and exitActivity all return
 * 11 with no data.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.backAddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.SelectBackAddressActivity
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.SoftKeyboardAdjuster
import com.dalribex.mebikeapp.util.ToastUtils

class InputBackAddressActivity : BaseActivity() {

    companion object {
        /**
         * Uses the caller's request code so the caller's onActivityResult can tell this screen's
         * answer apart; a null coordinate is read back as 0.0 through the getDoubleExtra default
         * in onCreateContent.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            targetRequestCode: Int,
            address: String?,
            name: String?,
            phone: String?,
            desc: String?,
            takeLatitude: Double?,
            takeLongitude: Double?
        ) {
            val time = Intent()
            time.setClass(activity, InputBackAddressActivity::class.java)
            time.putExtra("address", address)
            time.putExtra("name", name)
            time.putExtra("phone", phone)
            time.putExtra("desc", desc)
            time.putExtra("takeLatitude", takeLatitude)
            time.putExtra("takeLongitude", takeLongitude)
            activity.startActivityForResult(time, targetRequestCode)
        }
    }

    /**
     * Address and coordinates are kept in fields rather than read from views because the selection
     * page can replace them; the confirm button sends these fields, not the label text.
     */
    private var address: String = ""
    private var takeLatitude: Double = 0.0
    private var takeLongitude: Double = 0.0
    override fun getLayoutResId(): Int {
        return R.layout.activity_back_address
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        intent?.apply {
            // getStringExtra returns null when the caller passed a null address; that is stored
            // as an empty string.
            address = getStringExtra("address") ?: ""
            // With an empty address the label is left untouched, so its text can still match the
            // prompt string that isInputInvalid rejects.
            if (address.length > 0) {
                findViewById<TextView>(R.id.inputBackAddressDescTv).text = address
            }

            findViewById<EditText>(R.id.inputBackAddressDetailEt).setText(getStringExtra("desc"))
            findViewById<EditText>(R.id.inputBackAddressNameEt).setText(getStringExtra("name"))
            findViewById<EditText>(R.id.inputBackAddressPhoneEt).setText(getStringExtra("phone"))
            takeLatitude = getDoubleExtra("takeLatitude", 0.0)
            takeLongitude = getDoubleExtra("takeLongitude", 0.0)
        }

        //底部view
        findViewById<TextView>(R.id.buyBikeBottomViewOkLeftTv).text = "取消"
        findViewById<TextView>(R.id.buyBikeBottomViewOkRightTv).text = "确认送货地址"

        // Registers the three views that setViewClick compares against.
        setClickThrottle(findViewById<TextView>(R.id.inputBackAddressDescTv), 1)
        setClickThrottle(findViewById<TextView>(R.id.buyBikeBottomViewOkRightTv), 1)
        setClickThrottle(findViewById<TextView>(R.id.buyBikeBottomViewOkLeftTv), 1)

        SoftKeyboardAdjuster.attach(this, R.id.addressScrollView, R.id.inputBackAddressDetailEt)
    }

    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun getTitleText(): String {
        return "输入送货地址"
    }

    override fun exitActivity() {
        // Code 11 tells the caller the user left without confirming; the back button and the
        // cancel button set the same code.
        setResult(11)
        super.exitActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful answer to the address-selection request counts; if data is missing,
        // the label is still rewritten with the address already held.
        if (requestCode == 66 && resultCode == 12) {
            if (null != data) {
                address = data.getStringExtra("address")
                takeLatitude = data.getDoubleExtra("takeLatitude", 0.0)
                takeLongitude = data.getDoubleExtra("takeLongitude", 0.0)
                findViewById<TextView>(R.id.inputBackAddressDescTv).setTextColor(
                    ResourceUtils.getColor(
                        R.color.text_first_color
                    )
                )
            }
            findViewById<TextView>(R.id.inputBackAddressDescTv).text = address

        }
    }

    override fun onBackPressed() {
        setResult(11)
        super.onBackPressed()
    }

    override fun setViewClick(view: View?) {
        super.setViewClick(view)

        // 跳转到选择地址页面并监听选择结果
        if (view == findViewById<TextView>(R.id.inputBackAddressDescTv)) {
            SelectBackAddressActivity.launcher.start(this, 66, 0)
        } else if (view == findViewById<TextView>(R.id.buyBikeBottomViewOkRightTv)) {
            // Stops at the first failed check, which has already shown its toast, so nothing is
            // returned and the screen stays open.
            if (isInputInvalid()) return
            Intent().apply {
                // Keys match the extras that start reads, so the caller can pass these values back
                // into start to edit them again.
                putExtra("address", address)
                putExtra("name", findViewById<EditText>(R.id.inputBackAddressNameEt).text.toString())
                putExtra("phone", findViewById<EditText>(R.id.inputBackAddressPhoneEt).text.toString())
                putExtra("desc", findViewById<EditText>(R.id.inputBackAddressDetailEt).text.toString())
                putExtra("takeLatitude", takeLatitude)
                putExtra("takeLongitude", takeLongitude)
                setResult(12, this)
                finish()
            }
        } else if (view == findViewById<TextView>(R.id.buyBikeBottomViewOkLeftTv)) {
            setResult(11)
            finish()
        }
    }

    /**
     * Returns true on the first failing field, checked in the order name, phone, address; for
     * example, an empty name together with an empty phone shows only the name toast. The address
     * check compares the label to one exact prompt string, so any other label text passes.
     */
    private fun isInputInvalid(): Boolean {
        if (findViewById<EditText>(R.id.inputBackAddressNameEt).text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入您的姓名")
            return true
        } else if (findViewById<EditText>(R.id.inputBackAddressPhoneEt).text.toString().isEmpty()) {
            ToastUtils.showLibToast(this, "请输入您的联系电话")
            return true
        } else if (findViewById<TextView>(R.id.inputBackAddressDescTv).text.toString()
                .equals("选择您的送货地址")
        ) {
            ToastUtils.showLibToast(this, "请选择您的送货地址")
            return true
        }
        return false
    }
}
