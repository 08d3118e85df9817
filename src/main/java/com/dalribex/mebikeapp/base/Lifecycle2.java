/*
 * Start and destroy callbacks that presenters such as BasePresenter implement.
 */
package com.dalribex.mebikeapp.base;

public interface Lifecycle2 {
    void onStart2();

    void onDestroy2();
}
