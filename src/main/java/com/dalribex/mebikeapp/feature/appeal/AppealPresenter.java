/*
 * Presenter contract for the appeal screen, adding nothing beyond Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.appeal;

import com.dalribex.mebikeapp.base.Lifecycle2;

public interface AppealPresenter extends Lifecycle2 {

}
