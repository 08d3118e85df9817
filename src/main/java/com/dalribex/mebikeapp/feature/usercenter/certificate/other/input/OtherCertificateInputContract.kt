/*
 * Presenter operations the overseas certification form calls: submit the entered data, and load
 * saved data to refill it.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import com.dalribex.mebikeapp.base.Lifecycle2

interface OtherCertificateInputContract : Lifecycle2 {
    //海外用户提交认证信息
    fun onSubmit()
    //海外用户读取认证信息
    fun loadCertificateInfo()
}
