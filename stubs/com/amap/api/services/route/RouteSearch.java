package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's RouteSearch (search service, not rebuilt here): without a
 * road network it answers, on the main looper, with the straight line from start to end as one
 * path of one step: its real length in metres and the time at a riding speed of 15 km/h or a
 * walking speed of 4.5 km/h.
 */
public class RouteSearch {
    private static final double RIDE_METRES_PER_SECOND = 15000d / 3600d;
    private static final double WALK_METRES_PER_SECOND = 4500d / 3600d;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int resultCode);

        void onDriveRouteSearched(DriveRouteResult result, int resultCode);

        void onWalkRouteSearched(WalkRouteResult result, int resultCode);

        void onRideRouteSearched(RideRouteResult result, int resultCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Only riding and walking routes can be asked for here, and onBusRouteSearched and
     * onDriveRouteSearched are never called; the AMap SDK's RouteSearch also has
     * calculateBusRouteAsyn and calculateDriveRouteAsyn.
     */
    public void calculateRideRouteAsyn(RideRouteQuery query) {
        final FromAndTo fromAndTo = query.getFromAndTo();
        final float distance = lineDistance(fromAndTo);
        final RideStep step = new RideStep(line(fromAndTo), instruction(distance), "直行", "");
        final RidePath path = new RidePath(distance, Math.round(distance / RIDE_METRES_PER_SECOND), Collections.singletonList(step));
        handler.post(() -> {
            if (listener != null) {
                listener.onRideRouteSearched(new RideRouteResult(fromAndTo.getFrom(), fromAndTo.getTo(),
                        Collections.singletonList(path)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final FromAndTo fromAndTo = query.getFromAndTo();
        final float distance = lineDistance(fromAndTo);
        final WalkStep step = new WalkStep(line(fromAndTo), instruction(distance), "直行", "");
        final WalkPath path = new WalkPath(distance, Math.round(distance / WALK_METRES_PER_SECOND), Collections.singletonList(step));
        handler.post(() -> {
            if (listener != null) {
                listener.onWalkRouteSearched(new WalkRouteResult(fromAndTo.getFrom(), fromAndTo.getTo(),
                        Collections.singletonList(path)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static float lineDistance(FromAndTo fromAndTo) {
        return AMapUtils.calculateLineDistance(toLatLng(fromAndTo.getFrom()), toLatLng(fromAndTo.getTo()));
    }

    private static List<LatLonPoint> line(FromAndTo fromAndTo) {
        List<LatLonPoint> points = new ArrayList<>();
        points.add(fromAndTo.getFrom());
        points.add(fromAndTo.getTo());
        return points;
    }

    private static String instruction(float distance) {
        return "直行" + Math.round(distance) + "米";
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }
}
