/*
 * Presenter contract for the 米币 conversion screen; submitConversion sends the current input.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit.conversion_mibi

import com.dalribex.mebikeapp.base.Lifecycle2

interface ConversionPresenter : Lifecycle2{

    fun submitConversion()
}
