/*
 * Single-method callback that signals an operation has finished.
 */
package com.dalribex.mebikeapp.callback;

public interface SimpleCallback {

    void onDone();
}
