/*
 * Marker presenter interface for the trouble-repair screen that adds nothing to Lifecycle2; it is
 * the type the view's attachView accepts.
 */
package com.dalribex.mebikeapp.feature.usebike.troublerepair;

import com.dalribex.mebikeapp.base.Lifecycle2;

interface TroubleRepairPresenter extends Lifecycle2 {
}
