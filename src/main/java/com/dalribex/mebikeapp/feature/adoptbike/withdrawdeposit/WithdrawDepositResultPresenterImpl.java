/*
 * Connects the progress screen to AdoptRefundProgressModel. On construction it attaches itself to
 * the view and creates the model. Each load reads its parameters from the view, starts a request
 * and registers the returned Disposable with addDisposable. Both loaders send the first list item
 * to showFirstStep and the second to showSucceedStep.
 */
package com.dalribex.mebikeapp.feature.adoptbike.withdrawdeposit;

import android.app.Activity;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptRefundProgressResponse;

import java.util.List;

public class WithdrawDepositResultPresenterImpl extends BasePresenter implements WithdrawDepositResultPresenter {
    
    private WithdrawDepositResultView view;
    
    private AdoptRefundProgressModel model;

    public WithdrawDepositResultPresenterImpl(Activity activity, WithdrawDepositResultView view) {
        super(activity);
        this.view = view;
        view.attachView(this);
        model = new AdoptRefundProgressModel(activity);
    }

    @Override
    public void loadRefundProgress() {
        addDisposable(model.loadProgressByOrderNo(view.getOrderNo(), new ResultHolder<List<AdoptRefundProgressResponse.DataBean>>() {

            @Override
            public void setData(List<AdoptRefundProgressResponse.DataBean> dataList) {
                super.setData(dataList);
                // Items after index 1 are ignored. With a single item only the first step is
                // drawn, and an empty list leaves both steps untouched.
                if (dataList.size() > 0) {
                    view.showFirstStep(dataList.get(0));
                }
                if (dataList.size() > 1) {
                    view.showSucceedStep(dataList.get(1));
                }
            }
        }));
    }

    @Override
    public void loadWithdrawProgress() {
        // The view's intentType is passed along so the model can pick the separate endpoint used
        // for type 6.
        addDisposable(model.loadProgressByType(view.getIntentType(), view.getWithdrawApplicationId(), new ResultHolder<List<AdoptRefundProgressResponse.DataBean>>() {

            @Override
            public void setData(List<AdoptRefundProgressResponse.DataBean> dataList) {
                super.setData(dataList);
                if (dataList.size() > 0) {
                    view.showFirstStep(dataList.get(0));
                }
                if (dataList.size() > 1) {
                    view.showSucceedStep(dataList.get(1));
                }
            }
        }));
    }
}
