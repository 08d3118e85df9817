/*
 * Callbacks the invite presenter uses to show the loaded info, the formatted amount, or the error
 * panel.
 */
package com.dalribex.mebikeapp.feature.usercenter.invitefriends;

import android.text.SpannableString;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.InviteFriendResponse;

public interface InviteFriendView extends ViewAttachable<InviteFriendPresenter> {

    void showInviteInfo(InviteFriendResponse inviteInfo);

    void showAmount(SpannableString amountString);

    void showError();
}
