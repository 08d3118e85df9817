/*
 * Holds the state behind the deposit page and drives its server calls. loadCashDeposit fetches the
 * page data, pushes introductions, the pay list and texts to the view, and then stores the refund
 * status, coin balance, withdraw application id and guarantee amount for the getters. onPayFailed
 * creates an order for the channel the view reports, hands the result to the view's WeChat or
 * Alipay method and keeps the order number. onPaySuccess, called on each resume, sends that number
 * to cancelOrder and finishes the activity when a response arrives. selectedIndex persists across
 * reloads.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit;

import android.app.Activity;
import android.text.TextUtils;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.infinite.CashDepositResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;

import java.util.List;

public class CashDepositPresenterImpl extends BasePresenter implements CashDepositPresenter
{
    private CashDepositView view;
    private CashDepositRequest request;
    private int selectedIndex = 0;
    private int refundStatus;
    private double currentMiCoin;
    private String withdrawApplicationId;
    private int guaranteeAmount;

    public CashDepositPresenterImpl(Activity activity, CashDepositView view)
    {
        super(activity);
        this.view = view;
        // The request object is created after this call, so nothing that uses request may run from
        // inside setPresenter.
        view.setPresenter(this);
        request = new CashDepositRequest(activity);
    }

    @Override
    public int getGuaranteeAmount()
    {
        return guaranteeAmount;
    }

    @Override
    public void loadCashDeposit()
    {
        request.requestCashDeposit(new ResultHolder<CashDepositResponse.DataBean>()
        {
            @Override
            public void setData(CashDepositResponse.DataBean cashDepositResponse)
            {
                super.setData(cashDepositResponse);
                //加载缴纳物品介绍信息
                if (!CollectionUtils.isEmpty(cashDepositResponse.getContentList()))
                {
                    view.setCardIntroduces(cashDepositResponse.getContentList());
                }
                List<CashDepositResponse.DataBean.PayListBean> payList = cashDepositResponse.getPayList();
                if (!CollectionUtils.isEmpty(payList))
                {
                    // The stored index is marked only when it is in range, e.g. index 2 with two
                    // items marks nothing.
                    if (payList.size() > selectedIndex)
                    {
                        //标记当前选中的条目
                        payList.get(selectedIndex).setSelect(true);
                    }
                    //更新选中状态
                    view.setPayList(payList);
                }
                // These fields are assigned after view.setPayList. Getters called during
                // setPayList, such as getCurrentMiCoin, therefore return the previous load's
                // values, or the defaults on the first load.
                view.setTitle(cashDepositResponse.getGuaranteeTitle());
                view.showCardIntroduce(cashDepositResponse.getGuaranteeDesc());
                refundStatus = cashDepositResponse.getRefundStatus();
                currentMiCoin = cashDepositResponse.getCurrentMiCoin();
                withdrawApplicationId = cashDepositResponse.getWithdrawApplicationId();
                guaranteeAmount = cashDepositResponse.getGuaranteeAmount();
            }
        });
    }

    @Override
    public String getWithdrawApplicationId()
    {
        return withdrawApplicationId;
    }

    @Override
    public double getCurrentMiCoin()
    {
        return currentMiCoin;
    }

    private io.reactivex.disposables.Disposable orderDisposable;

    /**
     * 按所选支付方式创建支付订单，并调起对应的支付
     */
    @Override
    public void onPayFailed()
    {
        // Drops tracking of any earlier order request, so only the latest one is held.
        this.removeDisposable(orderDisposable);
        // The channel comes from view.getPayType; the other two arguments are fixed.
        orderDisposable = request.payByOther(view.getPayType(), 7, 0, new ResultHolder<PayByOtherResponse.DataBean>()
        {
            @Override
            public void onError(int code, String message)
            {
                super.onError(code, message);
            }

            @Override
            public void setData(PayByOtherResponse.DataBean payByOtherResponse)
            {
                super.setData(payByOtherResponse);
                // Kept even when the channel id is neither 1 nor 2, in which case no pay screen
                // opens.
                orderNo = payByOtherResponse.getOrderNo();
                if (payByOtherResponse.getPayChannelId() == 1)
                {
                    view.showPayDetail(payByOtherResponse);
                } else if (payByOtherResponse.getPayChannelId() == 2)
                {
                    //支付宝
                    view.showPayResult(payByOtherResponse);
                }
            }
        });

        addDisposable(orderDisposable);
    }

    @Override
    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    @Override
    public int getRefundStatus()
    {
        return refundStatus;
    }

    private String orderNo;

    @Override
    public void onPaySuccess()
    {
        // Nothing to do until onPayFailed has stored an order number.
        if (TextUtils.isEmpty(orderNo))
        {
            return;
        }
        //有已发起的订单时请求服务端，成功后关闭页面
        request.cancelOrder(orderNo, 0, new ResultHolder<BaseResponse>()
        {
            @Override
            public void onError(int code, String message)
            {
                super.onError(code, message);
            }

            @Override
            public void setData(BaseResponse baseResponse)
            {
                super.setData(baseResponse);
                // Cleared on any data callback, so a later resume does not send it again. The
                // activity closes only for a non-null response.
                orderNo = null;
                if (baseResponse != null)
                {
                    getActivity()
                            .finish();
                }
            }
        });
    }

    @Override
    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }
}
