/*
 * Wraps the page-data request on top of PayByOtherPresenter; the payByOther and cancelOrder calls
 * used by the presenter are inherited from that parent. requestCashDeposit shows progress while
 * loading, shows failures as toasts itself and passes only the inner data object to the caller.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit;

import android.app.Activity;

import com.dalribex.mebikeapp.api.ApiPaths;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.infinite.CashDepositResponse;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.order.payment.PayByOtherPresenter;
import com.dalribex.mebikeapp.util.ToastUtils;

public class CashDepositRequest extends PayByOtherPresenter
{


    public CashDepositRequest(Activity activity)
    {
        super(activity);
    }

    /**
     * 加载缴纳物品信息
     */
    public io.reactivex.disposables.Disposable requestCashDeposit(final ResultHolder<CashDepositResponse.DataBean> callback)
    {
        // No request parameters are sent, and the response is parsed into CashDepositResponse.
        return ApiRequests.requestWithProgress(getActivity(),
                ApiPaths.INSTANCE.getCashDepositUrl(),
                null, new ResultHolder<CashDepositResponse>()
                {
                    @Override
                    public void onError(int code, String message)
                    {
                        super.onError(code, message);
                        ToastUtils.showLibToast(CashDepositRequest.this.getActivity(), message);
                    }

                    @Override
                    public void setData(CashDepositResponse cashDepositResponse)
                    {
                        super.setData(cashDepositResponse);
                        // A response without data shows the server message and never reaches the
                        // callback, so the presenter's setData receives only non-null data.
                        if (cashDepositResponse.getData() == null)
                        {
                            ToastUtils.showLibToast(CashDepositRequest.this.getActivity(), cashDepositResponse.getMessage());
                            return;
                        }
                        if (callback != null)
                        {
                            callback.setData(cashDepositResponse.getData());
                        }
                    }

                    @Override
                    public void onResult(int code, String message)
                    {
                        super.onResult(code, message);
                         // Routed through onError so that this outcome is also shown as a toast.
                         onError(code, message);
                    }
                }, CashDepositResponse.class);
    }


}
