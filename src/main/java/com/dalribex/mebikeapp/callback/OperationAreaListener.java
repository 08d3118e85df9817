/*
 * Callback that receives the operation-area entries taken from an OperationAreaResponse.
 */
package com.dalribex.mebikeapp.callback;

import com.dalribex.mebikeapp.data.response.area.OperationAreaResponse;

import java.util.List;

public interface OperationAreaListener {
    void onOperationAreasReceived(List<OperationAreaResponse.DataBean.AreaVosBean> areaVos);
}
