/*
 * Callback for a new LocationConfig; App passes each location fix to the instances registered with
 * it.
 */
package com.dalribex.mebikeapp.callback;

import com.dalribex.mebikeapp.map.LocationConfig;

public interface LocationListener {
    void onLocationChanged(LocationConfig locationConfig);
}
