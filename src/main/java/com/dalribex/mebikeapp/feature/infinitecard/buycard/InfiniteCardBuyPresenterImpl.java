/*
 * Drives the purchase screen. loadCardInfo pushes fetched data into the view and caches vipType
 * and cashDepositStatus for the confirm click; onPayFailed places an order and routes the response
 * to the WeChat or Alipay launcher by pay channel id; onPaySuccess follows up the order number
 * saved from that response. selectedIndex is shared with the view, which reads it to pick
 * productId and the shown price. refundDeposit chains a guarantee-back request, a silent reload
 * and the buy dialog.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycard;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.center.wollet.CommonDataIntResponse;
import com.dalribex.mebikeapp.data.response.infinite.BuyInfiniteCardInfoResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

import java.util.List;

public class InfiniteCardBuyPresenterImpl extends BasePresenter implements InfiniteCardBuyPresenter {
    private InfiniteCardBuyView view;
    private InfiniteCardBuyRequest api;
    private io.reactivex.disposables.Disposable payDisposable;
    /**
     * Set from each order response and cleared once cancelOrder succeeds; onPaySuccess does
     * nothing while it is empty.
     */
    private String orderNo;
    /**
     * Starts at 0, so the first product is marked selected on the first load.
     */
    private int selectedIndex = 0;
    private int cashDepositStatus;
    private int vipType;

    public InfiniteCardBuyPresenterImpl(Activity activity, InfiniteCardBuyView view) {
        super(activity);
        this.view = view;
        this.view.attachPresenter(this);
        api = new InfiniteCardBuyRequest(activity);
    }

    @Override
    public void loadCardInfo(boolean showProgress) {
        api.fetchCardInfo(showProgress, new ResultHolder<BuyInfiniteCardInfoResponse.DataBean>() {
            @Override
            public void setData(BuyInfiniteCardInfoResponse.DataBean dataBean) {
                super.setData(dataBean);
                // An empty notice list leaves the notices the view already shows.
                if (!CollectionUtils.isEmpty(dataBean.getNotices())) {
                    view.setNotices(dataBean.getNotices());
                }
                List<BuyInfiniteCardInfoResponse.DataBean.UnlimitedCardProductsBean> products =
                        dataBean.getUnlimitedCardProducts();
                if (!CollectionUtils.isEmpty(products)) {
                    // The flag is set only when the saved index is in range; for example index 3
                    // with three products marks nothing.
                    if (products.size() > selectedIndex) {
                        products.get(selectedIndex).setSelect(true);
                    }
                    view.setProducts(products);
                }
                view.setShareMoney("" + dataBean.getShareReward());
                view.setCashDepositText(dataBean.getVipTypeDesc());
                // Cached for the confirm click, which reads them through getVipType and
                // getCashDepositStatus.
                vipType = dataBean.getVipType();
                cashDepositStatus = dataBean.getCashDepositStatus();
                view.setBuyButtonState(dataBean.getUnlimitedCardState(), dataBean.getUnlimitedCardStateDesr());
            }
        });
    }

    @Override
    public void onPayFailed() {
        // Hands any earlier order request to removeDisposable before payDisposable is replaced by
        // the new one.
        removeDisposable(payDisposable);
        // Pay type and password are read from the view, which the buy dialog callback sets just
        // before this call.
        payDisposable = api.payByOtherWithCoupon(view.getPayType2(),
                6, view.getProductId(),
                view.getPassword(), new ResultHolder<PayByOtherResponse.DataBean>() {
                    @Override
                    public void setData(PayByOtherResponse.DataBean payListResponse) {
                        super.setData(payListResponse);
                        orderNo = payListResponse.getOrderNo();
                        // Channel id 1 launches WeChat Pay and 2 launches Alipay; any other id
                        // launches nothing, though orderNo is still kept.
                        if (payListResponse.getPayChannelId() == 1) {
                            view.showPayDetail(payListResponse);
                        } else if (payListResponse.getPayChannelId() == 2) {
                            view.showPayResult(payListResponse);
                        }
                    }

                    @Override
                    public void onError(int errno, String errmsg) {
                        super.onError(errno, errmsg);
                    }
                });
        checkUserPayScoreState(payDisposable);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCashDepositStatus() {
        return cashDepositStatus;
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Calls the guarantee-back request; on success it reloads card info without a progress
     * indicator and reopens the buy dialog. onResult is routed into onError, so its message is
     * also shown as a toast.
     */
    @Override
    public void refundDeposit() {
        api.fetchCashDepositStatus(new ResultHolder<CommonDataIntResponse>() {
            @Override
            public void onError(int errno, String errmsg) {
                super.onError(errno, errmsg);
                ToastUtils.showLibToast(getActivity(), errmsg);
            }

            @Override
            public void setData(CommonDataIntResponse response) {
                super.setData(response);
                loadCardInfo(false);
                view.showBuyDialog();
            }

            @Override
            public void onResult(int ret, String message) {
                super.onResult(ret, message);
                onError(ret, message);
            }
        });
    }

    @Override
    public int getVipType() {
        return vipType;
    }

    /**
     * Acts only when an order number was kept from onPayFailed. When cancelOrder with code 1
     * succeeds, orderNo is cleared first, so the next resume does nothing, and the default payment
     * screen opens only if the response is non-null.
     */
    @Override
    public void onPaySuccess() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        api.cancelOrder(orderNo, 1, new ResultHolder<BaseResponse>() {
            @Override
            public void onError(int errno, String errmsg) {
                super.onError(errno, errmsg);
            }

            @Override
            public void setData(BaseResponse baseResponse) {
                super.setData(baseResponse);
                orderNo = null;
                if (baseResponse == null) return;
                ActivityNavigator.openPaymentDefault(getActivity());
            }
        });
    }
}
