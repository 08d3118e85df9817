/*
 * Contract through which the presenter reads its query inputs (area type, city, target point,
 * business type). The presenter also uses it to push loading state, return areas and the map
 * reload distance to the screen.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import com.dalribex.mebikeapp.base.bike.BaseMvpView;
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse;

import java.util.List;

public interface RidingAreaView extends BaseMvpView<RidingAreaPresenter> {

    void showLoading();
    void showSearchReturnAreas(List<SearchReturnAreaListResponse> regionList);
    void showReturnAreas(final List<SearchReturnAreaListResponse> regionList);

    int getAreaType();
    int getCityId();
    double getTargetLat();
    double getTargetLng();
    int getBizType();
    /**
     * Receives the distance in meters that the presenter computes from the region reply.
     */
    void setRequestDistance(int distmeter);

    void hideLoading();

    /**
     * The presenter is handed over as setPresenter; attachView does the same.
     */
    void setPresenter(RidingAreaPresenter presenter);

    @Override
    default void attachView(RidingAreaPresenter presenter) {
        setPresenter(presenter);
    }
}
