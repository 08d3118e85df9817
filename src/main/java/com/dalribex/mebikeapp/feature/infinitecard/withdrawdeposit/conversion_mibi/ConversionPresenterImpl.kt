/*
 * Connects the conversion screen to ConversionRequest: on submit it reads the launch type, the
 * amount and the coin value from the view at that moment and posts them.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.conversion_mibi

import android.app.Activity

import com.dalribex.mebikeapp.base.BasePresenter

class ConversionPresenterImpl(context: Activity, private var mView: ConversionView)
    : BasePresenter(context), ConversionPresenter {
    private var request: ConversionRequest? = ConversionRequest(context)
    override fun submitConversion() {
        request?.postConversion(mView.getIntentType(), mView.getConversionAmount(),
                mView.getConversionCoin())
    }
}
