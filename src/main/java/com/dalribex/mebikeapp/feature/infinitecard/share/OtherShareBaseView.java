/*
 * Marker type for the share presenter; it adds nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.infinitecard.share;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface OtherShareBaseView extends Lifecycle2 {
}
