package com.amap.api.services.route;

/**
 * Stand-in for the AMap search SDK's DriveRouteResult (search model, not rebuilt here): the code
 * asks for no driving routes, so none is ever made.
 */
public class DriveRouteResult extends RouteResult {
    private DriveRouteResult() {
        super(null, null);
    }
}
