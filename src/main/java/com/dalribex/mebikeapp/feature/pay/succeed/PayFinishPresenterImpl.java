/*
 * Connects the payment-success view to PayFinishModel. The constructor registers itself with the
 * view through attachView and then creates the model. Each load call reads the order number from
 * the view, sends a request and pushes the parsed result back as the amount, the payment type or
 * the ad list. The load requests' Disposables go through addDisposable, while the evaluation
 * result is handled inside the model.
 */
package com.dalribex.mebikeapp.feature.pay.succeed;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.Advertisementresponse;
import com.dalribex.mebikeapp.data.response.order.OrderFinishResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.ToastUtils;

public class PayFinishPresenterImpl extends BasePresenter implements PayFinishPresenter {

    private PayFinishView view;
    private PayFinishModel model;

    public PayFinishPresenterImpl(Activity activity, PayFinishView view) {
        super(activity);
        this.view = view;
        // Gives the view its presenter reference before the model is created.
        this.view.attachView(this);
        this.model = new PayFinishModel(activity);
    }

    @Override
    public void loadAdvertisements() {

        addDisposable(model.requestAdvertisement(new ResultHolder<Advertisementresponse>() {
            @Override
            public void setData(Advertisementresponse advertisementresponse) {
                super.setData(advertisementresponse);
                // The ad list reaches the view only when the data and its notice list are both
                // present and non-empty, so the view gets no empty list from here.
                if (advertisementresponse.getData() != null) {
                    if (advertisementresponse.getData().getNotice() != null && !CollectionUtils.isEmpty(advertisementresponse.getData().getNotice())) {
                        view.showAdvertisements(advertisementresponse.getData().getNotice());
                    }
                }
            }
        }));
    }

    @Override
    public void submitEvaluation() {
        // Both values are pulled from the view at call time; the evaluation content is whatever
        // onSubmit stored.
        model.submitAssess(view.getOrderNo(), view.getEvaluateContent());
    }

    @Override
    public void loadOrderFinish() {
        addDisposable(model.requestOrderFinish(view.getOrderNo(), new ResultHolder<OrderFinishResponse>() {

            @Override
            public void onError(int status, String message) {
                super.onError(status, message);
                // Errors are passed on to onResult below, so both paths show the message as a
                // toast.
                onResult(status, message);
            }

            @Override
            public void setData(OrderFinishResponse orderFinishData) {
                super.setData(orderFinishData);
                // A response without data is reported by its message, and nothing on screen is
                // filled in.
                if (orderFinishData.getData() == null) {
                    ToastUtils.showLibToast(getActivity(), orderFinishData.getMessage());
                    return;
                }
                // The amount is turned into a string by concatenation; the view's showMoney places
                // it into the formatted sentence.
                view.showMoney("" + orderFinishData.getData().getOrderAmount());
                view.showPayType(orderFinishData.getData().getPayMethodStr());
            }

            @Override
            public void onResult(int status, String message) {
                super.onResult(status, message);
                ToastUtils.showLibToast(getActivity(), message);
            }
        }));
    }

}
