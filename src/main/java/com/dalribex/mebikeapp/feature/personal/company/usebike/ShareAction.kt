/*
 * A callable action that opens the common web view from the dialog's activity, loading the
 * invite-friends URL from the fragment's presenter. If the presenter is null, a null URL is
 * passed.
 */
package com.dalribex.mebikeapp.feature.personal.company.usebike

import com.dalribex.mebikeapp.util.ActivityNavigator

class ShareAction(
    private val dialog: MoreSettingDialog,
    private val fragment: PersonalUseBikeFragment
) : () -> Unit {
    override fun invoke() {
        ActivityNavigator.openCommonWebView(dialog.activity,"", fragment.getPresenter()?.getInviteFriendsUrl(),0,"",false,false)
    }
}
