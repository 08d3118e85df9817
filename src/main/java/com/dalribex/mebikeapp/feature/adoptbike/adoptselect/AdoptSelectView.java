/*
 * View side of the adoption plan screen; the presenter passes the loaded plan data to showData.
 */
package com.dalribex.mebikeapp.feature.adoptbike.adoptselect;

import com.dalribex.mebikeapp.base.ViewAttachable;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptSelectResponse;

public interface AdoptSelectView extends ViewAttachable<AdoptSelectPresenter> {

    void showData(AdoptSelectResponse.DataBean data);
}
