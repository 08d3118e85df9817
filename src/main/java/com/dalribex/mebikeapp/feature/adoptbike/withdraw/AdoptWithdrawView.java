/*
 * Everything the withdraw presenter reads from or pushes to its screen: type, name, account and
 * amount, the loaded info, and the success result.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdraw;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptWithdrawTestResponse;

public interface AdoptWithdrawView extends ViewAttachable<AdoptWithdrawPresenter> {

    String getAlipayAccount();

    int type();

    double getInputAmount();

    void onWithdrawSuccess(String applicationId);

    String name();

    void showWithdrawInfo(AdoptWithdrawTestResponse.DataBean bean);
}
