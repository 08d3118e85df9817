/*
 * Presenter type for the trip screen; it adds nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface StrokePresenter extends Lifecycle2 {
}
