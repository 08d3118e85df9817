/*
 * Callback with one method for a dialog's positive action and one for its negative action.
 */
package com.dalribex.mebikeapp.callback;

public interface DialogActionListener {

    void onPositive();

    void onNegative();
}
