/*
 * Empty callback type taken by GDMapView.setOnAnimatorCallback, which stores nothing.
 */
package com.velnono.common.map;

public interface AnimatorCallback {

}
