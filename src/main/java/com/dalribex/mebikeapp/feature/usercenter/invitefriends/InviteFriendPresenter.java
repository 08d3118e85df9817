/*
 * Presenter type for the invite screen, adding nothing to IPresenter.
 */
package com.dalribex.mebikeapp.feature.usercenter.invitefriends;

import com.dalribex.mebikeapp.base.IPresenter;

public interface InviteFriendPresenter extends IPresenter {
}
