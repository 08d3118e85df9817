/*
 * Maps BaseActivity's layout and content hooks onto two abstract ones: the layout id comes from
 * initToolbar(), and content setup goes to initContentLayout().
 */
package com.dalribex.mebikeapp.base

import android.os.Bundle

/**
 * Activity的基类
 */
abstract class BaseKotlinActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return initToolbar()
    }


    protected abstract fun initToolbar(): Int

    override fun onCreateContent(savedInstanceState: Bundle?) {

        initContentLayout(savedInstanceState)
    }

    protected abstract fun initContentLayout(savedInstanceState: Bundle?)
}
