package com.amap.api.services.geocoder;

/**
 * Stand-in for the AMap search SDK's GeocodeResult (search model, not rebuilt here): the
 * address-to-point answer, which the code receives but never asks for.
 */
public class GeocodeResult {
}
