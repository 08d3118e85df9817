/*
 * Links the certificate input view to OtherCertificateApi, which is built once in init and reused.
 * onSubmit reads every form field from the view at the moment of the call and submits the values.
 * loadCertificateInfo fetches saved data and turns its comma-separated pics string into picture
 * entries before calling fillForm.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import android.app.Activity
import android.text.TextUtils
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.FileUploadResponse
import com.dalribex.mebikeapp.data.response.center.OtherCertificateDataResponse

class OtherCertificatePresenter(mView: OtherCertificateView, context: Activity)
    : BasePresenter(context), OtherCertificateInputContract {

    val view = mView

    private var api: OtherCertificateApi? = null

    init {
        api = OtherCertificateApi(context)
    }

    override fun onSubmit() {
        api?.submit(view.getIdentityType(), view.getCredentialsType(), view.getRealName(), view.getIdCardNumber(), view.getPics())
    }

    override fun loadCertificateInfo() {
        api?.fetchData(object : ResultHolder<OtherCertificateDataResponse.DataBean>() {

            override fun setData(data: OtherCertificateDataResponse.DataBean) {
                super.setData(data)
                val uploadResponses = arrayListOf<FileUploadResponse>()
                // Null or empty pics gives an empty list, so fillForm still runs with no pictures.
                // For example, "a.jpg,b.jpg" yields two entries and "a.jpg" yields one, each with
                // status 2.
                if (!TextUtils.isEmpty(data.pics)) {
                    if (data.pics.contains(",")) {
                        data.pics.split(",").forEach {
                            uploadResponses.add(FileUploadResponse().apply {
                                uploadUrl = it
                                status = 2
                            })
                        }
                    } else {
                        uploadResponses.add(FileUploadResponse().apply {
                            uploadUrl = data.pics
                            status = 2
                        })
                    }
                }
                view.fillForm(data.identityType, data.credentialsType, data.realName, data.idCardNumber, uploadResponses)
            }

        })
    }

}
