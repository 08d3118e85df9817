/*
 * Presenter type for the appeal detail screen. It adds nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_detail

import com.dalribex.mebikeapp.base.Lifecycle2

interface AppealDetailPresenter : Lifecycle2{

}
