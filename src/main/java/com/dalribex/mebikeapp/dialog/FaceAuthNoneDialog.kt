/*
 * Shows a single-button dialog. Its confirm button calls
 * ActivityNavigator.openCertificateWithPhone with the hosting activity, 3 and an empty string,
 * then dismisses itself.
 */
package com.dalribex.mebikeapp.dialog

import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.util.ActivityNavigator
import kotlinx.android.synthetic.main.dialog_face_auth_none.*

class FaceAuthNoneDialog : BaseCompatDialogFragment() {
    override fun initViews() {
        confirmButton.setOnClickListener {
            ActivityNavigator.openCertificateWithPhone(activity, 3, "")
            dismiss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_face_auth_none
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
