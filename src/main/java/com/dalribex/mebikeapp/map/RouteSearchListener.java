/*
 * Reports riding and walking route search outcomes: a success flag, an error code, the path found,
 * and the requested start and end points.
 */
package com.dalribex.mebikeapp.map;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.WalkPath;

public interface RouteSearchListener {
    void onRideRouteResult(boolean success, int errorCode, RidePath ridePath, LatLonPoint start, LatLonPoint end);

    void onWalkRouteResult(boolean success, int errorCode, WalkPath walkPath, LatLonPoint start, LatLonPoint end);

}
