/*
 * Presenter type for the events list; it adds nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.events;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface EventsPresenter extends Lifecycle2 {
}
