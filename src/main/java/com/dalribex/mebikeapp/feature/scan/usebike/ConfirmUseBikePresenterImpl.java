/*
 * Backs the confirm screen with BikeApi calls. Confirming submits either a plain order or a
 * reserve order, depending on the return-area flag. The WeChat banner flow fetches pay parameters,
 * hands them to the view and sets payPending. The next checkPayScoreState call, made from the
 * activity's onResume, clears that flag, queries the pay-score state, shows the returned toast and
 * hides the banner when the service status is 1.
 */
package com.dalribex.mebikeapp.feature.scan.usebike;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.base.bike.BikeApi;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.area.category.PageType;
import com.dalribex.mebikeapp.data.response.center.wollet.CheckUserPayScoreStateResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.GetWechatPayServiceParams;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

public class ConfirmUseBikePresenterImpl extends BasePresenter implements ConfirmUseBikePresenter {

  private ConfirmUseBikeView view;
  private Activity activity;
  private BikeApi paymentService;
  private boolean payPending = false; // set once the WeChat pay page is opened, checked on the next resume

  public ConfirmUseBikePresenterImpl(Activity activity, ConfirmUseBikeView view) {
    super(activity);
    this.view = view;
    view.attachView(this);
    this.activity = activity;
    paymentService = new BikeApi(activity);
  }

  @Override
  public void confirmUseBike() {
    if (ResourceUtils.isReturnAreaDisabled()) {
      // An intent type of 3 is submitted as 2 and any other value is passed unchanged, so 1 stays
      // 1; no callback is passed here.
      addDisposable(paymentService.submitOrder(view.getUseType(), view.getIntentType() == 3
          ? 2 : view.getIntentType(), null));
    } else {
      // The reserve order always uses type 2 and -1.0 for both double arguments. On success the
      // callback opens the order screen with the returned id and the same use type.
      addDisposable(paymentService.submitReserveOrder(view.getUseType(), 2, -1.0, -1.0,
          (orderId, orderType) -> ActivityNavigator.openUseBikeOrder(getActivity(), orderId, view.getUseType())));
    }
  }

  @Override
  public void requestWechatPayParams() {
    paymentService.getWechatPayParams(PageType.CONFIRM_USE_BIKE__PAGE_TYPE.getCode(),
        new ResultHolder<GetWechatPayServiceParams.DataBean>() {
          @Override public void setData(GetWechatPayServiceParams.DataBean data) {
            super.setData(data);
            view.startWechatPay(data);
            // Set only after the view has started WeChat, so the flag is raised only when
            // parameters actually arrived.
            payPending = true;
          }
        });
  }

  @Override
  public void checkPayScoreState() {
    if(!payPending){
      return;
    }
    // Cleared before the request is sent, so one launch yields at most one check even if the
    // activity resumes again while the request is in flight.
    payPending = false;
    paymentService.checkUserPayScoreState(new ResultHolder<CheckUserPayScoreStateResponse.DataBean>() {
      @Override public void setData(CheckUserPayScoreStateResponse.DataBean data) {
        super.setData(data);
        ToastUtils.showLibToast(
            getActivity(),
            data.getToast());
        if (data.getUserServiceStatus() == 1){
          view.hideWechatPayImage();
        }
      }
    });
  }
}
