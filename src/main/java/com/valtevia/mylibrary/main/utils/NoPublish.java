/*
 * Callbacks a list uses to tell its hosting page what to show.
 */
package com.valtevia.mylibrary.main.utils;

/**
 * 列表告诉所在页面：显示发布按钮，以及“我的发布”“我的收藏”已清空
 */
public interface NoPublish {

    void showAddButton();

    void isCollect();

    void isPublish();
}
