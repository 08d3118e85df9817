package com.dalribex.mebikeapp.base.bike;

import com.dalribex.mebikeapp.base.Lifecycle2;

/**
 * Presenter contracts of the map screens that show areas; the view binds the presenter for its
 * lifecycle.
 */
public interface BasePresenter extends Lifecycle2 {
}
