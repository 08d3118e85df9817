/*
 * Observes one LifecycleOwner from construction until ON_DESTROY and forwards resume, pause and
 * destroy to the GDMapView it was given. Creating an instance is all a screen has to do. The only
 * shared state it reads is AppState.locationConfig, checked on each resume.
 */
package com.dalribex.mebikeapp.feature.main;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.map.GDMapView;

/**
 * Ties a map view to the lifecycle of the screen that holds it: the map resumes, pauses and is
 * destroyed with the screen (AreaImp_LifecycleAdapter routes the events). With showLocation the map
 * shows the last known location again on each resume.
 */
public class AreaImp implements LifecycleObserver {

    private final GDMapView mapView;
    private final LifecycleOwner owner;
    private final boolean showLocation;

    public AreaImp(GDMapView mapView, LifecycleOwner owner, boolean showLocation) {
        this.mapView = mapView;
        this.owner = owner;
        this.showLocation = showLocation;
        owner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        mapView.onResume();
        // With no location yet no marker is drawn; the next resume tries again.
        if (showLocation && AppState.locationConfig != null) {
            mapView.showLocationMarker(AppState.locationConfig.getLatLng());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mapView.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mapView.onDestroy();
        // Unregistering after ON_DESTROY drops the lifecycle's reference to this observer, and
        // through it to the map view.
        owner.getLifecycle().removeObserver(this);
    }
}
