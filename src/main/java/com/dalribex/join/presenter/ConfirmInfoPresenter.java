/*
 * JoinInputAlipayAccountActivity implements this to close its confirm dialog and focus the
 * matching input.
 */
package com.dalribex.join.presenter;

/**
 * 确认支付宝账户弹窗里姓名和账号两处的点击
 */
public interface ConfirmInfoPresenter {

    void onAccountViewClick();

    void onNameViewClick();
}
