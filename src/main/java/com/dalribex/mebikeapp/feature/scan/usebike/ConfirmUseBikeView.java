/*
 * Screen side of the confirm flow: it supplies the use and intent types for order submission and
 * carries out the WeChat launch and the banner hiding.
 */
package com.dalribex.mebikeapp.feature.scan.usebike;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;

public interface ConfirmUseBikeView extends ViewAttachable<ConfirmUseBikePresenter> {

  void startWechatPay(GetWechatPayServiceParams.DataBean dataBean);

  int getUseType();

  int getIntentType();

  void hideWechatPayImage();
}
