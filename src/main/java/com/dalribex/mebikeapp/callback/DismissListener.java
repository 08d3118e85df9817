/*
 * Single-method callback that is invoked on dismissal.
 */
package com.dalribex.mebikeapp.callback;

public interface DismissListener {
    void onDismiss();
}
