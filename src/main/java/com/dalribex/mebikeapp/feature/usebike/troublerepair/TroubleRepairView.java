/*
 * Contract for the trouble-repair screen: display the fault types and a result dialog, and expose
 * the bike, order, selected fault, advice and photo URLs through getters that are read on demand
 * instead of being passed as arguments.
 */
package com.dalribex.mebikeapp.feature.usebike.troublerepair;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.TroubleTypeResponse;

import java.util.List;

interface TroubleRepairView extends ViewAttachable<TroubleRepairPresenter> {

    void showTroubleTypes(List<TroubleTypeResponse.DataBean> types);

    String getBikeId();

    String getOrderNo();

    String getSelectedCode();

    String getSelectedOperate();

    String getAdvise();

    String getPhotoUrls();

    void showFaultDialog(int type, String msg);
}
