/*
 * Callbacks the presenter uses to pull the appeal inputs from the screen and to push back the
 * reason list and the success message.
 */
package com.dalribex.mebikeapp.feature.appeal;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.appeal.AppealReasonResponse;

import java.util.List;

public interface AppealView extends ViewAttachable<AppealPresenter> {
    void showAppealSucceed(String message);
    String getAdvice();

    int getReasonId();

    String getOrderNo();

    void showReasons(List<AppealReasonResponse.DataBean> list);

    String getPhotoUrls();

    String getReasonText();
}
