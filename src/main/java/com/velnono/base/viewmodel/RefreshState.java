/*
 * Start, finish and fail states for refresh and for load-more.
 */
package com.velnono.base.viewmodel;

/**
 * 下拉刷新 / 上拉加载状态
 */
public enum RefreshState {
    //下拉刷新中
    REFRESH,
    REFRESH_FINISH,
    REFRESH_FAIL,
    //上拉加载中
    LOAD,
    LOAD_FINISH,
    LOAD_FAIL
}
