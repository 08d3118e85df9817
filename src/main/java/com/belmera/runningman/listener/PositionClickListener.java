/*
 * Forwards a view click to a shared callback along with a position fixed at construction, so one
 * callback can tell which item was clicked.
 */
package com.belmera.runningman.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int i, View view);
    }
}
