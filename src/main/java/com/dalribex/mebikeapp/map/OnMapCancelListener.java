package com.dalribex.mebikeapp.map;

/**
 * Screens that follow marker selection on their map controller.
 */
public interface OnMapCancelListener extends MarkerSelectListener {
}
