// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (pull-to-refresh library, served by no
// registry): the layout as the refresh and load-more callbacks receive it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more after the given delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}
