// Stand-in for AlertView's OnItemClickListener (dialog library, served by no registry): told which button
// of an AlertView was pressed.
package com.bigkoo.alertview;

public interface OnItemClickListener {

    /** position: the index in the destructive then other buttons, or AlertView.CANCELPOSITION. */
    void onItemClick(Object o, int position);
}
