/*
 * Callback with no arguments signalling that the map has become stable.
 */
package com.dalribex.mebikeapp.map;

public interface MapStableListener {
    void onMapStable();
}
