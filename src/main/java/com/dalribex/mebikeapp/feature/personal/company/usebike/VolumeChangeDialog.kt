/*
 * Shows a dialog with a seek bar for choosing a volume percentage and reports the final value
 * once, when the dialog closes. Launcher.show puts the optional starting progress into the
 * arguments. initViews then shows that value as text, sets the seek bar to it, and keeps the label
 * and the volume field in step with each change. onDismiss passes the latest volume to
 * volumeCallback. Because dismissing a DialogFragment by cancelling it also reaches onDismiss, a
 * cancelled dialog still reports the current value. The callback must therefore be set before the
 * dialog closes.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import android.content.DialogInterface
import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.FragmentManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.R as AppR
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment

/**
 *调整音量
 */
class VolumeChangeDialog : BaseCompatDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_volume_change
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager, progress: Int?): VolumeChangeDialog {
            val bundle = Bundle()
            // A null progress leaves the key out of the bundle.
            progress?.let { bundle.putInt("progress", it) }
            val dialog = VolumeChangeDialog()
            dialog.arguments = bundle
            dialog.show(fragmentManager, "dialog")
            return dialog
        }
    }

    override fun initViews() {
        try {
            // When the key is absent, getInt returns 0. The fallback of 50 applies only when
            // dialogArguments itself is null.
            volume = dialogArguments?.getInt("progress") ?: 50
        } catch (e: Exception) {
            volume = 50
        }
        requireView().findViewById<TextView>(AppR.id.volumePerTv).text = "$volume%"
        requireView().findViewById<AppCompatSeekBar>(AppR.id.volumeSeekbar).progress = volume
        // The listener is attached after the initial progress is set, so that first value does not
        // pass through onProgressChanged.
        requireView().findViewById<AppCompatSeekBar>(AppR.id.volumeSeekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                requireView().findViewById<TextView>(AppR.id.volumePerTv).text = "$progress%"
                // fromUser is ignored, so changes made by code update the stored volume just as
                // changes made by dragging do.
                setVolume(progress)
            }
        })
    }

    fun setVolume(volume: Int) {
        this@VolumeChangeDialog.volume = volume
    }

    var volumeCallback: ((volume: Int) -> Unit)? = null
    /**
     * This holds 50 until initViews runs, and it is the value passed to volumeCallback on dismiss.
     */
    private var volume = 50

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the superclass dismiss handling.
        volumeCallback?.invoke(volume)
        super.onDismiss(dialog)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isCancelableDialog(): Boolean {
        return true
    }

}
