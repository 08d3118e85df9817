/*
 * Presenter contract for the change-phone fragments; callers pass type 1 for the first send and
 * resends, and 2 from the voice-code dialog.
 */
package com.dalribex.mebikeapp.feature.usercenter.changephone;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface ChangePhonePresenter extends Lifecycle2 {
    /**
     * 发送验证码
     */
    public void sendCode(String oldPhone, int type);

    /**
     * 校验验证码
     */
    public void verifyCode(String phone, String code);

    /**
     * 修改手机号
     */
    public void changePhone(String newPhone, String oldPhone, String code);
}
