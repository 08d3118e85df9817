// Stand-in for SmartRefreshLayout 1.x's RefreshHeader interface (pull-to-refresh library, served by no
// registry): the view shown above the content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The library's versions of these methods take more arguments, such as the layout and offsets.
 */
public interface RefreshHeader {

    View getView();

    /** Colours the layout gives its header (setPrimaryColorsId). */
    void setPrimaryColors(int... colors);

    /** The pull distance as a share of the header height (1 = far enough to refresh). */
    void onMoving(float percent);

    /** The refresh has started. */
    void onStartAnimator();

    /** The refresh has ended. */
    void onFinish();
}
