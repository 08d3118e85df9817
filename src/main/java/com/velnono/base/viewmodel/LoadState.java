package com.velnono.base.viewmodel;

/**
 * 页面加载状态
 */
public enum LoadState {
    //加载中
    LOADING,
    //显示内容
    SHOW_CONTENT,
    //加载失败
    FAILED
}
