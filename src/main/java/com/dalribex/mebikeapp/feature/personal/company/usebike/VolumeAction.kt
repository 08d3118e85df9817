/*
 * Runs the volume menu action. When the fragment has no Bluetooth key and canOperate() is true, it
 * opens VolumeChangeDialog starting at the presenter's progress. Otherwise it shows a toast with
 * the text returned by getBikeSerial().
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import com.dalribex.mebikeapp.util.ToastUtils

class VolumeAction(
    private val dialog: MoreSettingDialog,
    private val fragment: PersonalUseBikeFragment
) : () -> Unit {
    override fun invoke() {
        if (!fragment.hasBluetoothKey() && fragment.canOperate()) {
            VolumeChangeDialog.show(
                fragment.childFragmentManager,
                fragment.getPresenter()?.getProgress()
            ).apply {
                // The callback runs when the dialog is dismissed. The percentage is divided by
                // 100, so 75 becomes 0.75 for setDistance. That value is stored before the box
                // instruction is sent.
                volumeCallback = {
                    fragment.setDistance(it.toDouble() / 100)
                    this@VolumeAction.fragment.getPresenter()?.sendBoxOpenInstruction()
                }
            }

        } else {
            ToastUtils.showLibToast(dialog.activity, fragment.getBikeSerial())
        }
    }
}
