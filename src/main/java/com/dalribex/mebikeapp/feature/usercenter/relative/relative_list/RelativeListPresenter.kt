/*
 * Activity-level presenter that declares no members beyond those of BasePresenter and
 * RelativeListView.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter

class RelativeListPresenter(activity: Activity, mView: RelativeListActivityView) : BasePresenter(activity),RelativeListView {

}
