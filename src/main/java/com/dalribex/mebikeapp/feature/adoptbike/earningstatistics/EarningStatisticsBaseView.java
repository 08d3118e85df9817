/*
 * Empty Lifecycle2 subtype used as EarningStatisticsView's ViewAttachable type parameter.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningstatistics;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface EarningStatisticsBaseView extends Lifecycle2 {
}
