/*
 * Loads one trip's detail and turns the reply into view calls. loadStrokeDetail asks
 * OrderDetailRepository for the order the view reports, and the reply's pay status chooses between
 * the unpaid card and the paid amount.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.app.Activity;
import android.content.Context;

import com.dalribex.mebikeapp.base.bike.BasePresenter2;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.StrokeDetailResponse;
import com.dalribex.mebikeapp.util.CollectionUtils;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter2 implements OrderDetailView {

    private Context context;

    private OrderDetailPresenterView view;

    private OrderDetailRepository repository;

    private int status;

    public OrderDetailPresenter(Activity activity, OrderDetailPresenterView v) {
        super(activity, v);
        this.view = v;
        this.context = activity;

        this.repository = new OrderDetailRepository(activity);
    }

    /**
     * 加载行程详情
     */
    public void loadStrokeDetail() {
        // The order number is read from the view when the call is made, so it must be set before
        // the fragment resumes. The returned Disposable is handed to addDisposable.
        addDisposable(repository.requestStrokeDetail(view.getOrderNo(), new ResultHolder<StrokeDetailResponse>() {

            @Override
            public void setData(StrokeDetailResponse data) {
                super.setData(data);

                // A missing reply or a missing data part leaves the page unchanged.
                if (data == null || data.getData() == null) {
                    return;
                }

                List<StrokeDetailResponse.DataBean.TrailsBean> trails = data.getData().getTrails();
                // Trails are drawn only when non-empty, independent of the pay branch below.
                if (!CollectionUtils.isEmpty(trails)) {
                    view.showTrails(trails);
                }

                StrokeDetailResponse.DataBean detailData = data.getData();
                // payStatus 1 selects the unpaid card, and any other value shows the paid amount
                // with the deductible amount. Numbers become text by concatenation, so a useTime
                // of 15 arrives as "15".
                if (detailData.getPayStatus() == 1) {
                    view.showUnpaidPage(detailData.getOrderTime(), detailData.getCarNo(), "" + detailData.getUseTime(), "" + detailData.getMileage(), "" + detailData.getOrderAmount(), "" + data.getData().getmCont());
                } else {
                    view.showPaidAmount("" + detailData.getOrderAmount(), detailData.getOrderTime(), data.getData().getDeductibleAmount());
                }
            }
        }));
    }

    public int getStatus() {
        return status;
    }


}
