/*
 * Presenter type for the income screen; it declares nothing beyond Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.adoptbike.yesterdayincome;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface YesterdayIncomePresenter extends Lifecycle2 {

}
