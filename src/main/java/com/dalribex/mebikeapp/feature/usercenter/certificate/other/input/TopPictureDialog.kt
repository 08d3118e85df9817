/*
 * Shows a sample picture in a dialog with a button that dismisses it. The caller sets the image
 * resource and a ConstraintLayout ratio string through the "pictureId" and "dimensionRatio"
 * arguments. The dialog width is derived from the screen size.
 */
package com.dalribex.mebikeapp.feature.usercenter.certificate.other.input

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.util.DensityUtils

/**顶部图片对话框
 */
class TopPictureDialog : BaseCompatDialogFragment() {
    //图片的参数
    private var pictureResId = 0
    private var dimensionRatio: String? = ""

    private fun initializeViews() {
        pictureResId = dialogArguments.getInt("pictureId")
        dimensionRatio = dialogArguments.getString("dimensionRatio")
        //图片
        requireView().findViewById<ImageView>(R.id.image).setImageResource(pictureResId)
        // Tapping the confirm button only dismisses the dialog, and no result is reported back to
        // the caller.
        requireView().findViewById<TextView>(R.id.confirmButton).setOnClickListener {
            dismiss()
        }
        //图片的比例
        val layoutParams = ConstraintLayout.LayoutParams(0, 0)
        layoutParams.dimensionRatio = dimensionRatio
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.leftMargin = DensityUtils.dp2px(context, 25f.toFloat())
        layoutParams.rightMargin = DensityUtils.dp2px(context, 25f.toFloat())
        requireView().findViewById<ImageView>(R.id.image).layoutParams
    }

    /**
     * The width is the first entry of AppState.getScreenSize() minus 50dp in pixels, which leaves
     * room for 25dp on each side.
     */
    override fun getDialogWidth() = AppState.getScreenSize()[0] - DensityUtils.dp2px(getContext(), 50f.toFloat())
    override fun initViews() = initializeViews()
    override fun getLayoutResId() = R.layout.dialog_certificate_sample_picture
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
