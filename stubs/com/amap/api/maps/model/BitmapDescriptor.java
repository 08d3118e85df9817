package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for the AMap SDK's BitmapDescriptor (a marker or line image, not rebuilt here): it
 * keeps what the image was made from (a resource id, a bitmap or a view) so that a screen and a
 * test can read it back instead of a rendered texture.
 */
public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;
    private final View view;

    BitmapDescriptor(int resourceId, Bitmap bitmap, View view) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.view = view;
    }

    /**
     * Null unless the descriptor came from fromBitmap; the SDK's descriptor holds a rendered
     * bitmap whichever factory made it.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable resource the image was made from, or 0. */
    public int getResourceId() {
        return resourceId;
    }

    /** The view the image was made from (fromView), or null. */
    public View getView() {
        return view;
    }
}
