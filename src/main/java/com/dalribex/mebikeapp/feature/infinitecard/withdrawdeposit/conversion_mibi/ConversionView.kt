/*
 * Lets the presenter read the launch type, the typed amount and its ratio-scaled coin value from
 * the screen.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.conversion_mibi

import com.dalribex.mebikeapp.base.ViewAttachable

interface ConversionView : ViewAttachable<ConversionPresenter> {


    fun getConversionCoin(): Double
    /*页面启动类型*/
    fun getIntentType(): Int
    /*转换米币*/
    fun getConversionAmount(): Double

}
