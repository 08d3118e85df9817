/*
 * Non-cancelable dialog showing the result of a code exchange. show() puts the response into the
 * arguments and displays the dialog, initViews fills in the gift picture and both messages, and
 * the confirm button closes it and reports the outcome on callback. Callers set callback on the
 * returned instance right after calling show().
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.center.ExchangeCardResponse
import com.dalribex.mebikeapp.imageloader.ImageLoader
import kotlinx.android.synthetic.main.dialog_exchange_card_result.*

class ExchangeResultDialog : BaseCompatDialogFragment() {
    private var response: ExchangeCardResponse? = null

    var callback: BaseListener? = null


    override fun initViews() {
        dialog?.setCancelable(false)
        if (dialogArguments != null) {
            // Read back from the "data" argument that show() writes.
            response = dialogArguments?.getSerializable("data") as ExchangeCardResponse?
        }
        response?.data?.let {
            ImageLoader.loadImage(iconImageView, it.giftPicture)
            resultTextView.text = it.giftUpMessage
            introduceTextView.text = it.giftDownMessage
        }

        // Code 200 with isCard 0 calls onStart, and code 200 with any other isCard calls onFinish.
        // Code 200 without data calls nothing, and any other code calls reset.
        confirmButton.setOnClickListener {
            dismiss()
            if (response?.code == 200) {
                if (response?.data != null) {
                    if (response!!.data.isCard == 0) {
                        callback?.onStart()
                    } else {
                        callback?.onFinish()
                    }
                }
            } else {
                callback?.reset()
            }

        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_exchange_card_result
    }

    override fun isCancelableDialog(): Boolean {
        return false
    }

    companion object {
        fun show(fragmentManager: FragmentManager, data: ExchangeCardResponse?): ExchangeResultDialog {
            val dialog = ExchangeResultDialog()
            val bundle = Bundle()
            bundle.putSerializable("data", data)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "ExchangeResultDialog")
            return dialog
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
