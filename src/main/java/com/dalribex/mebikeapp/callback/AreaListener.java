/*
 * Callback that receives the area entries taken from an AreaResponse.
 */
package com.dalribex.mebikeapp.callback;

import com.dalribex.mebikeapp.data.response.area.AreaResponse;

import java.util.List;

public interface AreaListener {
    void onAreasReceived(List<AreaResponse.DataBean.AreaVosBean> areas);
}
