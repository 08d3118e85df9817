/*
 * Defines what the certificate input screen gives its presenter: the form values read on submit,
 * and fillForm, which puts saved values and picture entries back into the form.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.FileUploadResponse

interface OtherCertificateView : ViewAttachable<OtherCertificateInputContract> {

    fun getIdentityType(): Int

    fun getCredentialsType(): Int

    fun getRealName(): String

    fun getIdCardNumber(): String

    fun getPics(): String?

    fun fillForm(identityType: Int, credentialsType: Int, realName: String, idCardNumber: String, pics: ArrayList<FileUploadResponse>)

}
