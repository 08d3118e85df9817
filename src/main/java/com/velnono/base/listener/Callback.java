package com.velnono.base.listener;

/**
 * 状态监听
 */
public interface Callback {
    //开始
    void onStart();

    //结束
    void onStop();
}
