/*
 * Contract for starting the user-center fetch, on top of Lifecycle2's hooks.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface UserCenterPresenter extends Lifecycle2 {
    void fetchUserCenter();
}
