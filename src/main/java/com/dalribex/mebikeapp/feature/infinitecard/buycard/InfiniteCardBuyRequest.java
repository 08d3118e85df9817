/*
 * Wraps the network calls for the card purchase screen on top of PayByOtherPresenter, which also
 * supplies the order and cancel requests the presenter uses. fetchCardInfo unwraps the response
 * and passes on only non-null data, while fetchCashDepositStatus hands its callback straight to
 * ApiRequests.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycard;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.CommonDataIntResponse;
import com.dalribex.mebikeapp.data.response.infinite.BuyInfiniteCardInfoResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter;
import com.dalribex.mebikeapp.util.ToastUtils;

public class InfiniteCardBuyRequest extends PayByOtherPresenter {
    public InfiniteCardBuyRequest(Activity activity) {
        super(activity);
    }

    /**
     * needCheck is forwarded to ApiRequests.request; the presenter passes its showProgress flag
     * here. A response with null data shows its message as a toast and the callback is skipped; a
     * null callback is tolerated.
     */
    public io.reactivex.disposables.Disposable fetchCardInfo(boolean needCheck, ResultHolder<BuyInfiniteCardInfoResponse.DataBean> callback) {
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeUnlimitedCardTypeV2(), null, needCheck,
                new ResultHolder<BuyInfiniteCardInfoResponse>() {
                    @Override
                    public void setData(BuyInfiniteCardInfoResponse buyInfiniteCardInfoResponse) {
                        super.setData(buyInfiniteCardInfoResponse);
                        if (buyInfiniteCardInfoResponse.getData() == null) {
                            ToastUtils.showLibToast(getActivity(), buyInfiniteCardInfoResponse.getMessage());
                            return;
                        }
                        if (callback != null) {
                            callback.setData(buyInfiniteCardInfoResponse.getData());
                        }
                    }

                    @Override
                    public void onError(int errno, String errmsg) {
                        super.onError(errno, errmsg);
                        ToastUtils.showLibToast(getActivity(), errmsg);
                    }

                    // Routes result codes through onError so they also end in a toast.
                    @Override
                    public void onResult(int ret, String message) {
                        super.onResult(ret, message);
                        onError(ret, message);
                    }
                }, BuyInfiniteCardInfoResponse.class);
    }

    /**
     * Calls the guarantee-back path with no parameters and leaves all error handling to the
     * caller's callback.
     */
    public io.reactivex.disposables.Disposable fetchCashDepositStatus(ResultHolder<CommonDataIntResponse> callback) {
        return ApiRequests.request(getActivity(), ApiPaths.INSTANCE.getBikeGuaranteeBack(), null, callback,
                CommonDataIntResponse.class);
    }
}
