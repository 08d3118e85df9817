/*
 * Single-method callback, so a lambda can serve as the click handler.
 */
package com.valtevia.mylibrary.main.view;

/**
 * 列表条目点击，position 为条目在列表数据中的位置
 */
public interface ItemClickListener {

    void onItemClick(int position);
}
