/*
 * Base for activities that set the layout from getContentViewId and then, all from onCreate, call
 * setStatusBar, initView, initListener and both initData overloads in a fixed order. Every hook
 * except getContentViewId is an empty default.
 */
package com.valtevia.mylibrary.main.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 社区的沉浸式页面：子类在 setStatusBar 里让内容延伸到状态栏下，
 * 之后依次调用 initView、initListener 和 initData
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {

    protected abstract int getContentViewId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        setStatusBar();
        initView();
        initListener();
        // The no-argument initData runs before the Bundle one.
        initData();
        initData(savedInstanceState);
    }

    protected void setStatusBar() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    protected void initData(Bundle savedInstanceState) {
    }
}
