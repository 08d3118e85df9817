// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (pull-to-refresh library, served by no registry).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
