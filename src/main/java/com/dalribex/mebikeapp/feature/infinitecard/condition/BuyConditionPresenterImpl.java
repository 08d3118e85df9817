/*
 * Runs the logic for the purchase screen. loadCondition fetches the condition entries and hands
 * each of the first three to a view method chosen by its type. createOrder requests an order with
 * the pay type the view reports, stores its number and starts the matching payment SDK.
 * confirmPayment, called from the activity's onResume, sends that stored number through
 * model.cancelOrder and then moves to the wallet. orderNo is the state shared by these two steps.
 */
package com.dalribex.mebikeapp.feature.infinitecard.condition;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.infinite.buycondition.BuyConditionResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.feature.infinitecard.introduce.InfiniteCardIntroduceActivity;
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.MyWalletActivity;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.velnono.base.util.ActivityManager2;

public class BuyConditionPresenterImpl extends BasePresenter implements BuyConditionPresenter {

    private BuyConditionView view;
    private BuyConditionModel model;
    /**
     * Set when an order is created and cleared when confirmPayment gets a response; while it is
     * null or empty, confirmPayment does nothing.
     */
    private String orderNo;
    /**
     * Kept so that a repeated purchase disposes the previous order request before starting a new
     * one.
     */
    private io.reactivex.disposables.Disposable orderDisposable;

    public BuyConditionPresenterImpl(Activity activity, BuyConditionView view) {
        super(activity);
        this.view = view;
        // Registers this presenter with the view, which passes it to the activity's
        // registerPresenter.
        this.view.setPresenter(this);
        this.model = new BuyConditionModel(activity);
    }

    @Override
    public void loadCondition() {

        model.requestBuyCondition(new ResultHolder<BuyConditionResponse>() {
            @Override
            public void setData(BuyConditionResponse buyConditionResponse) {
                super.setData(buyConditionResponse);
                // A response without data shows the server message as a toast and stops here.
                if (buyConditionResponse.getData() == null) {// 可能请求失败
                    ToastUtils.showLibToast(getHostActivity(), buyConditionResponse.getMessage());
                    return;
                }
                // Only the first three entries are read. Type 1 goes to showPriceInfo, 2 to
                // showConditionDetail and -1 to showShareMoney; any other type is ignored. For
                // example, a list of types [2, 1] fills the condition detail and then the price.
                if (buyConditionResponse.getData().size() > 0) {
                    if (buyConditionResponse.getData().get(0).getType() == 1) {
                        view.showPriceInfo(buyConditionResponse.getData().get(0));
                    } else if (buyConditionResponse.getData().get(0).getType() == 2) {
                        view.showConditionDetail(buyConditionResponse.getData().get(0));
                    } else if (buyConditionResponse.getData().get(0).getType() == -1){
                        view.showShareMoney(buyConditionResponse.getData().get(0).getTotalProfit());
                    }
                }
                if (buyConditionResponse.getData().size() > 1) {
                    if (buyConditionResponse.getData().get(1).getType() == 1) {
                        view.showPriceInfo(buyConditionResponse.getData().get(1));
                    } else if (buyConditionResponse.getData().get(1).getType() == 2) {
                        view.showConditionDetail(buyConditionResponse.getData().get(1));
                    } else if (buyConditionResponse.getData().get(1).getType() == -1){
                        view.showShareMoney(buyConditionResponse.getData().get(1).getTotalProfit());
                    }
                }
                if (buyConditionResponse.getData().size() > 2) {
                    if (buyConditionResponse.getData().get(2).getType() == 1) {
                        view.showPriceInfo(buyConditionResponse.getData().get(2));
                    } else if (buyConditionResponse.getData().get(2).getType() == 2) {
                        view.showConditionDetail(buyConditionResponse.getData().get(2));
                    } else if (buyConditionResponse.getData().get(2).getType() == -1){
                        view.showShareMoney(buyConditionResponse.getData().get(2).getTotalProfit());
                    }
                }
            }
        });

    }

    @Override
    public void confirmPayment() {
        // Without a stored order, for example on the first resume, no request is made.
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }

        // The stored number is sent with 0, as given.
        model.cancelOrder(orderNo, 0, new ResultHolder<BaseResponse>() {
            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
            }

            @Override
            public void setData(BaseResponse baseResponse) {
                super.setData(baseResponse);
                // Cleared before the null check, so even a null response stops later resumes from
                // sending this order again.
                orderNo = null;
                if (baseResponse == null) return;

                // If the wallet screen is already open it is closed. Otherwise the wallet is
                // opened, the introduction screen's name is pushed to the activity manager and
                // this screen finishes.
                if(ActivityManager2.getInstance().containsActivity(MyWalletActivity.class.getSimpleName())){
                    ActivityManager2.getInstance().finishActivity(MyWalletActivity.class.getSimpleName());
                }else{
                    ActivityNavigator.openMyWallet(getHostActivity());
                    ActivityManager2.getInstance().pushActivity(InfiniteCardIntroduceActivity.class.getSimpleName());
                    getHostActivity().finish();
                }


            }
        });
    }

    @Override
    public void createOrder() {
        // Disposes an earlier order request, so that two quick choices do not both start a
        // payment.
        removeDisposable(orderDisposable);
        // The pay type comes from the view's stored dialog choice; 7 and 0 are passed as given.
        orderDisposable = model.payByOther(view.getPayType(), 7, 0, new ResultHolder<PayByOtherResponse.DataBean>() {
            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
            }

            @Override
            public void setData(PayByOtherResponse.DataBean dataBean) {
                super.setData(dataBean);
                // The number is stored before the SDK starts, so the resume after payment can
                // confirm it. A channel id other than 1 or 2 still stores the number but starts no
                // payment.
                orderNo = dataBean.getOrderNo();
                if (dataBean.getPayChannelId() == 1) {
                    view.payWithWechat(dataBean);
                } else if (dataBean.getPayChannelId() == 2) {
                    view.payWithAlipay(dataBean);
                }
            }
        });

        // Registered with the base presenter's disposable list, next to the removeDisposable call
        // above.
        addDisposable(orderDisposable);
    }


}
