/*
 * View contract the presenter calls back with the loaded plant data, on top of attaching a
 * JoinPlantView.
 */
package com.dalribex.mebikeapp.feature.join.plant

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.join.JoinPlantListResponse

interface JoinPlantListView : ViewAttachable<JoinPlantView> {
    fun showPlantData(data: JoinPlantListResponse.DataBean)
}
