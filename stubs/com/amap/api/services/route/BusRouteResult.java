package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's BusRouteResult (search model, not rebuilt here): the code
 * asks for no bus routes, so none is ever made.
 */
public class BusRouteResult extends RouteResult {
    private BusRouteResult() {
        super(null, null);
    }
}
