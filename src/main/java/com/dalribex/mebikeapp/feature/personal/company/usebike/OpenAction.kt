/*
 * A callable action that opens the scan screen from the dialog's host activity, passing 1.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import com.dalribex.mebikeapp.util.ActivityNavigator

class OpenAction(
    private val dialog: MoreSettingDialog,
) : () -> Unit {
    override fun invoke() {
        ActivityNavigator.openScan(dialog.activity,1)
    }
}
