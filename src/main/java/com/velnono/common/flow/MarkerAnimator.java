/*
 * Grows a marker from zero to full size on both axes over 300 ms, starting the animation at once.
 */
package com.velnono.common.flow;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.ScaleAnimation;

public class MarkerAnimator {

    public static void playScaleAnimation(Marker marker) {

        ScaleAnimation animation = new ScaleAnimation(0, 1f, 0f, 1f);
        animation.setDuration(300);
        marker.setAnimation(animation);
        marker.startAnimation();

    }

}
