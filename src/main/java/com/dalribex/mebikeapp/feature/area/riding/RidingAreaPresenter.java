/*
 * Actions the area screen asks of its presenter: unlocking a bike, and loading regions and areas.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import com.dalribex.mebikeapp.base.bike.BikeView;

public interface RidingAreaPresenter extends BikeView {
    void requestUnlockBike();

    void loadRegions();
    void loadAreas();
}
