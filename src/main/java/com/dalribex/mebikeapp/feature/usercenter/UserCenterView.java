/*
 * Screen side of the user-center flow: it receives the data, hides the loading state and reports
 * the entry type.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse;

public interface UserCenterView extends ViewAttachable<UserCenterPresenter> {
    void showUserCenter(UserCenterResponse.DataBean bean);
    void hideLoading();
    int getEntryType();
}
