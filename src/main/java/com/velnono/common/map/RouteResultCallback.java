/*
 * Receives the first ride or walk path of a successful GDMapView search, with the distance cast to
 * an int, the start and target points, and isSuccess passed as true.
 */
package com.velnono.common.map;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.WalkPath;

public interface RouteResultCallback {
    public void onRidePathResult(boolean isSuccess, int distance,RidePath ridePath,LatLonPoint lpStart,LatLonPoint lpEnd) ;
    public void onWalkPathResult(boolean isSuccess,int distance,WalkPath walkPath,LatLonPoint lpStart,LatLonPoint lpEnd);
}
