/*
 * Contract the income presenter uses to push the loaded income details and the list of adopted
 * product orders back to the screen, which redraws its views from them.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.adoptbike.yesterday.YesterdayIncomeDetailsResponse;
import com.dalribex.mebikeapp.data.response.adoptbike.yesterday.YesterdayIncomeProductOrderResponse;

import java.util.List;

public interface YesterdayIncomeView extends ViewAttachable<YesterdayIncomePresenter> {

    void showIncomeDetails(YesterdayIncomeDetailsResponse.DataBean dataBean);

    void showProductOrders(List<YesterdayIncomeProductOrderResponse.DataBean.AdoptOrderEntityListBean> dataList);
}
