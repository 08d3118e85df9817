/*
 * Bottom-sheet dialog where the user types a redeem code, which is shown with a space after each
 * group of four characters and sent without spaces to the exchange endpoint. A TextWatcher
 * reformats the field on each edit. onTextChanged picks the cursor position into cursorPosition,
 * afterTextChanged rewrites the text and applies that position, and lastText carries the previous
 * formatted text between them. The server reply opens ExchangeResultDialog, whose callbacks either
 * close this dialog and notify callback, or reopen the keyboard so the user can try again.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import android.content.DialogInterface
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.center.ExchangeCardResponse
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import kotlinx.android.synthetic.main.dialog_exchange_card.*

class ExChangeCardDialog : BaseCompatDialogFragment() {


    // Created in initViews and used only to open the keyboard after a 200 ms delay.
    private var handler: Handler? = null


    // Where afterTextChanged puts the cursor after reformatting; onTextChanged sets it, and it is
    // clamped to the text length when applied.
    private var cursorPosition: Int = 0


    // Formatted text from the last afterTextChanged, which onTextChanged compares against to tell
    // whether the new text grew.
    private var lastText: String? = ""

    // Receives onStart or onFinish when the result dialog reports success, just before this dialog
    // closes.
    var callback: BaseListener? = null
    override fun initViews() {

        setDialogAtBottom()
        inputCardNumberEditText.requestFocus()
        setClickThrottle(confirmButton, 1)
        setClickThrottle(cancelButton, 1)
        handler = Handler()
        handler?.postDelayed({ ResourceUtils.showKeyboard(activity) }, 200)

        inputCardNumberEditText.addTextChangedListener(object : TextWatcher {

            // Strips spaces and inserts one after every fourth character.
            private fun formatCardNumberOf(content: String?): String {
                if (TextUtils.isEmpty(content)) {
                    return ""
                }
                val con = content?.replace(" ", "")
                if (TextUtils.isEmpty(con)) {
                    return ""
                }
                val sb = StringBuilder()
                (1..con!!.length).forEach {
                    // A space follows every fourth character except the last one, so 1234567890
                    // becomes 1234 5678 90 and 12345678 becomes 1234 5678 with no trailing space.
                    if (it % 4 == 0 && it != con.length) {
                        sb.append(con[it - 1].toString() + " ")
                    } else {
                        sb.append(con[it - 1])
                    }
                }
                return sb.toString()
            }


            override fun afterTextChanged(editable: Editable?) {
                try {
                    val etString = inputCardNumberEditText.text.toString()
                    if (TextUtils.isEmpty(etString)) {
                        return
                    }
                    val text = formatCardNumberOf(etString)
                    lastText = text
                    // setText fires this watcher again, but the text is then already formatted, so
                    // this branch is skipped and the recursion stops.
                    if (etString != text) {
                        inputCardNumberEditText.setText(text)
                        // For example, cursorPosition 12 on the text 1234 5678, which has length
                        // 9, places the cursor at 9.
                        inputCardNumberEditText.setSelection(
                                if (cursorPosition > text.length) {
                                    text.length
                                } else {
                                    cursorPosition
                                }
                        )
                    }
                } catch (t: Throwable) {
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Keeps the cursor at the edit position unless the formatted text grew longer.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Edits at offset 0 that add characters, such as the first keystroke or a paste at
                // the start, leave cursorPosition as it was.
                if (start == 0 && count > 0) {
                    return
                }
                try {
                    val etString = inputCardNumberEditText.text.toString()
                    // Also returns while lastText is empty, so the first formatting pass leaves
                    // cursorPosition unchanged.
                    if (TextUtils.isEmpty(etString) || TextUtils.isEmpty(lastText)) {
                        return
                    }
                    val con = formatCardNumberOf(etString)
                    val count1 = con.length
                    val count2 = if (TextUtils.isEmpty(lastText)) {
                        0
                    } else {
                        lastText!!.length
                    }
                    // If formatting did not lengthen the text compared with lastText, the cursor
                    // stays at the edit offset. If it did, the cursor moves to the end: after
                    // 1234, typing 5 gives 1234 5 of length 6, which is more than 4.
                    if (count1 <= count2) {
                        cursorPosition = start
                        return
                    }
                    cursorPosition = con.length
                } catch (t: Throwable) {
                }

            }
        })
    }

    private fun exchangeCard(inputStr: String) {
        val params = mapOf<String, String>("code" to inputStr);
        ApiRequests.requestWithProgress(activity, ApiPaths.exchangeCardUrl(), params, object : ResultHolder<ExchangeCardResponse>() {

            override fun onError(errorCode: Int, errorMsg: String?) {
                super.onError(errorCode, errorMsg)
                // Codes 501 and 502 get no toast here, because onResultData shows them in the
                // result dialog instead.
                if (errorCode != 501 && errorCode != 502) {
                    ToastUtils.showLibToast(context, errorMsg)
                }

            }

            override fun setData(data: ExchangeCardResponse?) {
                super.setData(data)
                data ?: return
                ExchangeResultDialog.show(childFragmentManager, data)
                        .callback = object : BaseListener() {
                    // Both outcomes forward to callback, hide the keyboard and close this dialog;
                    // the result dialog's isCard check decides which of the two fires.
                    override fun onStart() {
                        super.onStart()
                        callback?.onStart()
                        ResourceUtils.hideKeyboard(activity)
                        dismiss()
                    }

                    override fun onFinish() {
                        super.onFinish()
                        callback?.onFinish()
                        ResourceUtils.hideKeyboard(activity)
                        dismiss()

                    }
                }

            }

            override fun onResult(errorCode: Int, errorMsg: String?) {
                super.onResult(errorCode, errorMsg)
                // Results are routed through onError, so they toast their message unless the code
                // is 501 or 502.
                onError(errorCode, errorMsg)
            }


            override fun onResultData(errorCode: Int, errorMsg: String?, result: ExchangeCardResponse?) {
                super.onResultData(errorCode, errorMsg, result)
                // When a body comes with these codes, it is shown in the result dialog. That
                // dialog's reset leaves this dialog open and reopens the keyboard after 200 ms so
                // the code can be typed again.
                if (errorCode == 501 || errorCode == 502) {
                    result?.let { data ->
                        ExchangeResultDialog.show(childFragmentManager, data)
                                .callback = object : BaseListener() {
                            override fun reset() {
                                super.reset()
                                handler?.postDelayed({
                                    ResourceUtils.showKeyboard(activity)
                                }, 200)
                            }
                        }
                    }
                }
            }

        }, ExchangeCardResponse::class.java)

    }

    override fun getDialogWidth(): Int {
        val screenSize = AppState.getScreenSize()
        val width = screenSize[0]
        return width
    }


    // Cancelling by back press or an outside tap also hides the keyboard, as the button paths do.
    override fun onCancel(dialog: DialogInterface) {
        ResourceUtils.hideKeyboard(activity)
        super.onCancel(dialog)
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        if (view == confirmButton) {
            if (TextUtils.isEmpty(inputCardNumberEditText.text.toString())) {
                ToastUtils.showLibToast(context, "请输入兑换码")
                return
            }
            // The display spaces are stripped, so the server gets the bare code.
            exchangeCard(inputCardNumberEditText.text.toString().replace(" ", ""))
        } else if (view == cancelButton) {
            ResourceUtils.hideKeyboard(activity)
            dismiss()
        }
    }


    override fun getThemeStyle(): Int {
        return R.style.BottomAnimateDialog
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_exchange_card
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
