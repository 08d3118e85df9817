/*
 * Sends a renewal for the order held by the view. renew reads the order number and day count from
 * the view and starts the request. On success it shows the server message as a toast and asks the
 * view to refresh.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome.fragment;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.BaseResponse;
import com.dalribex.mebikeapp.util.ToastUtils;

public class RenewPresenterImpl extends BasePresenter implements RenewPresenter {

    private ProductOrderView view;
    private RenewRequest request;

    public RenewPresenterImpl(Activity activity, ProductOrderView view) {
        super(activity);
        this.view = view;
        view.attachView(this);
        request = new RenewRequest(activity);
    }

    @Override
    public void renew() {
        // The Disposable from the request is passed to checkUserPayScoreState.
        checkUserPayScoreState(request.renewOrder(view.getOrderNo(), view.getRenewDay(), new ResultHolder<BaseResponse>() {
            @Override
            public void setData(BaseResponse data) {
                super.setData(data);
                ToastUtils.showLibToast(getActivity(), data.getMessage());
                view.refresh();
            }
        }));
    }
}
