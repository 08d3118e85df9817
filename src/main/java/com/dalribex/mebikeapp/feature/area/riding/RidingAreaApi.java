/*
 * Bike API subclass bound to an activity that adds nothing beyond the BikeApi constructor.
 */
package com.dalribex.mebikeapp.feature.area.riding;

import android.app.Activity;

import com.dalribex.mebikeapp.base.bike.BikeApi;

public class RidingAreaApi extends BikeApi {

    public RidingAreaApi(Activity activity) {
        super(activity);
    }

}
