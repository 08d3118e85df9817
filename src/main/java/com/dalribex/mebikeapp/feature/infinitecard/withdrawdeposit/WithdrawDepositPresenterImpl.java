/*
 * Starts a withdrawal through the repository and shows the string result as a tip dialog. The
 * constructor attaches itself to the view before creating the repository. As a result, the
 * activity holds this presenter as soon as the object is built.
 */
package com.dalribex.mebikeapp.feature.infinitecard.withdrawdeposit;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;

public class WithdrawDepositPresenterImpl extends BasePresenter implements WithdrawDepositPresenter {
    private WithdrawDepositView view;
    private WithdrawDepositRepository repository;

    public WithdrawDepositPresenterImpl(Activity activity, WithdrawDepositView view) {
        super(activity);
        this.view = view;
        // The view stores this presenter here, during construction, before the repository exists.
        view.attachPresenter(this);
        repository = new WithdrawDepositRepository(activity);
    }

    @Override
    public void withdraw() {
        repository.requestWithdraw(new ResultHolder<String>() {

            @Override
            public void setData(String result) {
                super.setData(result);
                // Passes the result string to the view as the dialog text.
                view.showTips(result);
            }
        });
    }
}
