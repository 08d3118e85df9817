package com.dalribex.mebikeapp.map;

/**
 * Screens that receive the marker taps of their map controller.
 */
public interface OnMarkerClickListener extends MarkerClickListener {
}
