/*
 * Calls OrderDetailPresenter makes on the page, implemented by OrderDetailFragment: getOrderNo
 * supplies the request key, and the show methods render the reply.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import com.dalribex.mebikeapp.base.bike.BaseMvpView;
import com.dalribex.mebikeapp.data.response.center.StrokeDetailResponse;

import java.util.List;

/**
 * 我的行程详情页View
 */
public interface OrderDetailPresenterView extends BaseMvpView<OrderDetailView> {
    String getOrderNo();

    void showUnpaidPage(String time, String bikeId, String usedTime, String distance, String amount, String content);

    void showPaidAmount(String amount, String time, double amountTwo);

    void showTrails(List<StrokeDetailResponse.DataBean.TrailsBean> trails);
}
