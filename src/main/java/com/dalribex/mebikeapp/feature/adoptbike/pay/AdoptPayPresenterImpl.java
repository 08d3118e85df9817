/*
 * Connects the pay screen to AdoptPayApi. pay() reads the order inputs from the view, creates the
 * order, remembers its number and starts payment. checkOrderStatus() later completes that
 * remembered order.
 */
package com.dalribex.mebikeapp.feature.adoptbike.pay;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse;

public class AdoptPayPresenterImpl extends BasePresenter implements AdoptPayPresenter{

    private AdoptPayApi api;
    private AdoptPayView view;
    /**
     * Null until an order is created, so checkOrderStatus sends nothing before that.
     */
    private String orderNo;
    public AdoptPayPresenterImpl(Activity activity, AdoptPayView view) {
        super(activity);
        this.view = view;
        // Registers itself with the view during construction, before api is created.
        view.attachView(this);
        this.api = new AdoptPayApi(activity);
    }

    @Override
    public void pay() {
        checkUserPayScoreState(api.payOrder(view.getInviteCode(),
                view.getQuantity(), view.getProductId(), view.getPayMethod(),
                new ResultHolder<PayByOtherResponse.DataBean>(){
            @Override
            public void setData(PayByOtherResponse.DataBean dataBean) {
                super.setData(dataBean);
                // Stored before payment starts, so the next onResume can complete this order.
                orderNo = dataBean.getOrderNo();
                view.startPay(dataBean);
            }
        }));
    }

    @Override
    public void checkOrderStatus() {
        api.completeOrder(orderNo, new ResultHolder<BaseResponse>(){
            @Override
            public void setData(BaseResponse dataBean) {
                super.setData(dataBean);
            }
        });
    }
}
