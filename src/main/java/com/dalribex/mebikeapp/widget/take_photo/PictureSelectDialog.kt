/*
 * A bottom dialog offering take photo, choose from album or cancel; the owner sets the camera and
 * gallery callbacks, and a tap on an option runs the matching callback and then dismisses the
 * dialog.
 */
package com.dalribex.mebikeapp.widget.take_photo

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment
import com.dalribex.mebikeapp.common.AppState

class PictureSelectDialog : BaseCompatDialogFragment() {
    private var cameraCallback: (() -> Unit)? = null
    private var galleryCallback: (() -> Unit)? = null
    override fun getLayoutResId(): Int = R.layout.dialog_bottom_common

    override fun initViews() {
        // Places the dialog at the bottom, and getDialogWidth gives it the full screen width.
        setDialogAtBottom()
        requireView().findViewById<AppCompatTextView>(R.id.firstTextView).text = getString(R.string.taking_picture)
        requireView().findViewById<AppCompatTextView>(R.id.secondTextView).text = getString(R.string.phone_album_select)
        // All three option views go through setClickThrottle, and onViewClick compares the clicked
        // view with these same views.
        setClickThrottle(requireView().findViewById<AppCompatTextView>(R.id.firstTextView), 1)
        setClickThrottle(requireView().findViewById<AppCompatTextView>(R.id.secondTextView), 1)
        setClickThrottle(requireView().findViewById<AppCompatTextView>(R.id.cancelButton), 1)
    }

    override fun getThemeStyle(): Int = R.style.BottomAnimateDialog

    /**
     * The first entry of the screen size is used as the dialog width.
     */
    override fun getDialogWidth(): Int = AppState.getScreenSize()[0]

    /**
     * Views are matched by looking them up again; the callback runs before dismiss, and a null
     * callback only dismisses.
     */
    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view) {
            requireView().findViewById<AppCompatTextView>(R.id.firstTextView) -> {
                cameraCallback?.invoke()
                dismiss()
            }

            requireView().findViewById<AppCompatTextView>(R.id.secondTextView) -> {
                galleryCallback?.invoke()
                dismiss()
            }
            requireView().findViewById<AppCompatTextView>(R.id.cancelButton) -> {
                dismiss()
            }
        }
    }

    /**
     * Must be set before the user taps, because onViewClick reads it at click time.
     */
    fun setCameraCallback(cameraCallback: (() -> Unit)?) {
        this.cameraCallback = cameraCallback
    }

    fun setGalleryCallback(galleryCallback: (() -> Unit)?) {
        this.galleryCallback = galleryCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
