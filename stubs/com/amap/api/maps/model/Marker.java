package com.amap.api.maps.model;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

/**
 * Stand-in for the AMap SDK's Marker (map renderer, not rebuilt here): a point on the stand-in
 * map that keeps its position, icon, rotation, texts and attached object, shows its info window
 * through the map's InfoWindowAdapter, and leaves the map's marker list when removed.
 */
public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Object object;
    private boolean clickable = true;
    private boolean removed;
    private Animation animation;
    private float rotateAngle;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }


    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public boolean isInfoWindowEnable() {
        return options.isInfoWindowEnable();
    }

    /** Moves the marker to the end of the map's list, that is above the others. */
    public void setToTop() {
        if (!removed) {
            map.bringToTop(this);
        }
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** The animation has no frames here: the marker stands at its end state at once. */
    public boolean startAnimation() {
        return animation != null;
    }

    public void showInfoWindow() {
        if (!removed) {
            map.showInfoWindow(this);
        }
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            map.removeMarker(this);
        }
    }

    public void destroy() {
        remove();
    }
}
