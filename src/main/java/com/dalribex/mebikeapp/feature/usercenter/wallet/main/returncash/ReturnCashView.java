/*
 * Callbacks the presenter uses to show the return screen's dialogs and to read its deposit status
 * and fragment manager.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash;

import androidx.fragment.app.FragmentManager;

import com.dalribex.mebikeapp.base.ViewAttachable;

public interface ReturnCashView extends ViewAttachable<ReturnCashPresenter> {
    void showWarningDialog();

    void showConfirmDialog();

    FragmentManager getDialogFragmentManager();

    void showAccountAbnormalDialog();

    int getDepositStatus();


    void showOverOneYearDialog();
}
