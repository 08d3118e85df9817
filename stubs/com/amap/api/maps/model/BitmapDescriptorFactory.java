package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Stand-in for the AMap SDK's BitmapDescriptorFactory (not rebuilt here): makes descriptors that
 * keep their source instead of rendering it.
 */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(0, bitmap, null);
    }

    public static BitmapDescriptor fromView(View view) {
        return view == null ? null : new BitmapDescriptor(0, null, view);
    }
}
