/*
 * Callbacks a change-phone presenter makes into its fragment; both fragments implement all four
 * and leave the unneeded ones empty.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import com.dalribex.mebikeapp.base.ViewAttachable;

public interface ChangePhoneView extends ViewAttachable<ChangePhonePresenter> {
    public void onStatusChanged(int status);

    public void onNeedIdentify();

    public void onChangeSucceeded();

    public void onCodeSent(int type);
}
