package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's RegeocodeResult (search model, not rebuilt here).
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.address = address;
    }


    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
