package com.dalribex.mebikeapp.base;

/**
 * Presenter contracts of the screens built on BaseActivity; the screen binds the presenter for
 * its lifecycle.
 */
public interface IPresenter extends Lifecycle2 {
}
