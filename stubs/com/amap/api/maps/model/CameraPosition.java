package com.amap.api.maps.model;

/**
 * Stand-in for the AMap SDK's CameraPosition (map model, not rebuilt here): where the camera
 * looks (target), its zoom level, tilt and bearing.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }


    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom + ", tilt: " + tilt + ", bearing: " + bearing;
    }

    public static final class Builder {
        private LatLng target;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }




        /**
         * Always zoom 10, tilt 0 and bearing 0; the SDK's builder uses the values given to its
         * zoom, tilt and bearing setters.
         */
        public CameraPosition build() {
            return new CameraPosition(target, 10f, 0f, 0f);
        }
    }
}
