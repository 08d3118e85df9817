/*
 * Actions the confirm screen asks of its presenter: confirm the ride, start WeChat pay-score setup
 * and re-check that state.
 */
package com.dalribex.mebikeapp.feature.scan.usebike;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface ConfirmUseBikePresenter extends Lifecycle2 {

  void confirmUseBike();

  void requestWechatPayParams();

  void checkPayScoreState();
}
