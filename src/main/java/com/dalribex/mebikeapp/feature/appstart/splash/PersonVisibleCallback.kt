/*
 * Handles the person-visible response: when personalHrefType is 2 and orderPage is 1, it sets
 * AppState.retryCount to 1. Any other response, including null data, changes nothing.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.main.PersonVisibleResponse

class PersonVisibleCallback : ResultHolder<PersonVisibleResponse>() {
    override fun setData(response: PersonVisibleResponse?) {
        super.setData(response)
        if (response?.data != null && response.data?.personalHrefType == 2
                && response.data?.orderPage == 1) {
            AppState.retryCount = 1
        }
    }

}
