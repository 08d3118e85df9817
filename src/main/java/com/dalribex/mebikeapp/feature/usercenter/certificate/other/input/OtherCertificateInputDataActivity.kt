/*
 * Collects an overseas user's certification data: identity type, document type, name, document
 * number, an agreement checkbox and up to nine photos held by a BasePhotoFragment. Every edit,
 * checkbox change and photo change re-runs initToolbar, which enables the confirm button only when
 * the form is complete. The getters expose the field values, and fillForm refills the fields after
 * loadCertificateInfo. Confirming checks the photo upload state and, once uploads are done, asks
 * for confirmation in a dialog before calling onSubmit.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.data.response.FileUploadResponse
import com.dalribex.mebikeapp.dialog.BottomSelectDialog
import com.dalribex.mebikeapp.dialog.DoubleButtonTipsDialog
import com.dalribex.mebikeapp.util.FragmentUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import kotlinx.android.synthetic.main.activity_other_certificate_input_data.*

//海外用户认证录入个人资料
class OtherCertificateInputDataActivity : BaseActivity(), OtherCertificateView, TextWatcher {
    private var presenter60: OtherCertificateInputContract? = null
    private var photoFragment: BasePhotoFragment? = null
    // Positions 0 and 1 in each option list are real choices, stored as 1 and 2. Position 2 is a
    // cancel entry that leaves the selection unchanged.
    private val identityTypeOptions = arrayListOf("港澳台用户", "海外用户", "取消")
    private val certificateTypeOptions = arrayListOf("港澳通行证", "护照", "取消")
    // 0 means nothing is selected. Otherwise the value is the option index plus 1.
    private var identityType = 0
    private var certificateType = 0
    private var selectDialog: BottomSelectDialog? = null

    //根据填写情况更新确认按钮是否可点击
    private fun initToolbar() {
        // Example: with both types chosen, the name and number filled and the box checked, six
        // photos keep the button disabled and a seventh enables it. A missing photo fragment
        // counts as zero photos.
        if (identityType == 0 || certificateType == 0) {
            confirmButton.isEnabled = false
            return
        }
        if (TextUtils.isEmpty(nameEditText.text.toString()) ||
                TextUtils.isEmpty(numberEditText.text.toString()) ||
                !checkBox.isChecked ||
                (photoFragment?.getPhotoCount() ?: 0) < 7) {
            confirmButton.isEnabled = false
            return
        }
        confirmButton.isEnabled = true
    }

    //EditText监听
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    // Only onTextChanged re-evaluates the button. The other two callbacks are required by
    // TextWatcher and do nothing.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = initToolbar()
    override fun afterTextChanged(s: Editable?) {}

    override fun getIdCardNumber() = numberEditText.text.toString()
    override fun getRealName() = nameEditText.text.toString()
    // Null when no photo fragment is attached. Otherwise it is whatever string the fragment builds
    // from its uploaded files.
    override fun getPics(): String? = photoFragment?.getUploadUrls()
    override fun getCredentialsType(): Int = certificateType
    override fun getIdentityType(): Int = identityType

    override fun setViewClick(v: View) {
        super.setViewClick(v)
        when {
            v === identityTypeTitleTextView -> {
                // A new dialog is built on each tap and replaces the previous reference. The
                // listener expects the tapped position as an Int.
                selectDialog = BottomSelectDialog()
                val bundle = Bundle()
                bundle.putStringArrayList("data", identityTypeOptions)
                bundle.putString("title", "选择身份类型")
                selectDialog?.arguments = bundle
                selectDialog?.show(supportFragmentManager, "bottomSelectDialog")
                selectDialog?.listener = object : BaseListener() {
                    override fun handleData(t: Any) {
                        super.handleData(t)
                        val pos = t as Int
                        if (pos != 2) {
                            // Example: tapping "海外用户" at position 1 stores identityType 2.
                            identityType = pos + 1
                            identityTypeSelectorTextView.text = identityTypeOptions[pos]
                            identityTypeSelectorTextView.hint = ""
                        }
                    }
                }
            }
            v === certificateTypeTitleTextView -> {
                selectDialog = BottomSelectDialog()
                val bundle = Bundle()
                bundle.putStringArrayList("data", certificateTypeOptions)
                bundle.putString("title", "选择证件类型")
                selectDialog?.arguments = bundle
                selectDialog?.show(supportFragmentManager, "bottomSelectDialog")
                selectDialog?.listener = object : BaseListener() {
                    override fun handleData(t: Any) {
                        super.handleData(t)
                        val pos = t as Int
                        if (pos != 2) {
                            // Same mapping as the identity type: "护照" at position 1 becomes
                            // certificateType 2.
                            certificateType = pos + 1
                            certificateTypeSelectorTextView.text = certificateTypeOptions[pos]
                            certificateTypeSelectorTextView.hint = ""
                        }
                    }
                }
            }
            v === pictureSampleButton -> {
                val bundle = Bundle()
                // The ratio string is passed to TopPictureDialog together with the sample image
                // resource.
                bundle.putString("dimensionRatio", "H,1100:646")
                bundle.putInt("pictureId", R.mipmap.certificate_sample_picture)
                val dialog = TopPictureDialog()
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "certificateSampleDialog")
            }
            v === adultsButton -> {
                val bundle = Bundle()
                bundle.putString("dimensionRatio", "H,1070:378")
                bundle.putInt("pictureId", R.mipmap.adults_sample_picture)
                val dialog = TopPictureDialog()
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "sampleDialog")
            }
            v === minorsButton -> {
                val bundle = Bundle()
                bundle.putString("dimensionRatio", "H,1070:456")
                bundle.putInt("pictureId", R.mipmap.minors_sample_picture)
                val dialog = TopPictureDialog()
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "sampleDialog")
            }
            v === introduceTextView -> {
                // Toggling the box fires its checked listener, so the button state is re-evaluated
                // just as if the box itself were tapped.
                checkBox.isChecked = !checkBox.isChecked
            }
            v === confirmButton -> {
                // State 1 blocks submission with a waiting message, 3 asks for a re-upload and 0
                // leads to the confirmation dialog. Any other value, including a missing fragment,
                // does nothing.
                when (photoFragment?.getUploadState()) {
                    1 -> ToastUtils.showLibToast(this, "图片正在上传中，请稍后")
                    0 -> {
                        val builder = DoubleButtonTipsDialog.Builder(supportFragmentManager)
                        builder.setContent("您确定要提交信息实名认证吗？")
                                .setIconRes(R.mipmap.yellow_tips_icon)
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .setButtonCount(2).build()
                        val dialog = builder.show()
                        dialog?.setCallback(object : BaseListener() {
                            override fun onStart() {
                                super.onStart()
                                // Submission happens only from the dialog's onStart callback,
                                // never directly from the button.
                                presenter60?.onSubmit()
                            }
                        })
                    }
                    3 -> ToastUtils.showLibToast(this, "图片上传失败，请重新上传")
                }
            }
        }
    }

    override fun attachView(presenter: OtherCertificateInputContract?) = setPresenter(presenter)
    // Saved type values map back to option labels by subtracting 1, and 0 leaves a selector
    // untouched. Both types are assigned before the setText calls fire the text watcher, so the
    // re-evaluation of the button sees them.
    override fun fillForm(identityType: Int, certificateType: Int, realName: String, idCardNumber: String, pics: ArrayList<FileUploadResponse>) {
        this.identityType = identityType
        this.certificateType = certificateType
        nameEditText.setText(realName)
        numberEditText.setText(idCardNumber)
        if (identityType > 0) {
            identityTypeSelectorTextView.text = identityTypeOptions[identityType - 1]
            identityTypeSelectorTextView.hint = ""
        }
        if (certificateType > 0) {
            certificateTypeSelectorTextView.text = certificateTypeOptions[certificateType - 1]
            certificateTypeSelectorTextView.hint = ""
        }
        photoFragment?.setPhotos(pics)
    }

    override fun shouldShowToolbar() = true
    override fun getLayoutResId() = R.layout.activity_other_certificate_input_data
    override fun onCreateContent(savedInstanceState: Bundle?) {
        setClickThrottle(identityTypeTitleTextView, 1)
        setClickThrottle(certificateTypeTitleTextView, 1)
        setClickThrottle(pictureSampleButton, 1)
        setClickThrottle(adultsButton, 1)
        setClickThrottle(minorsButton, 1)
        setClickThrottle(introduceTextView, 1)
        setClickThrottle(confirmButton, 1)
        presenter60 = OtherCertificatePresenter(this, this)
        checkBox.setOnCheckedChangeListener { _, _ ->
            initToolbar()
        }
        // An existing fragment in the container is reused, so recreating the activity does not add
        // a second one.
        var fragment: BasePhotoFragment? = supportFragmentManager.findFragmentById(R.id.photosFragment) as BasePhotoFragment?
        if (fragment == null) {
            fragment = BasePhotoFragment.newInstance()
            FragmentUtils.addFragment(supportFragmentManager, fragment, R.id.photosFragment)
        }
        photoFragment = fragment
        // Up to nine photos may be added, while initToolbar requires at least seven.
        photoFragment?.setMaxPhotos(9)
        photoFragment?.setOnChangedListener {
            initToolbar()
        }
        nameEditText.addTextChangedListener(this)
        numberEditText.addTextChangedListener(this)
        // Loading comes last, after the watchers and the photo listener are attached, so fields
        // refilled through fillForm re-evaluate the confirm button.
        presenter60?.loadCertificateInfo()
    }
}
