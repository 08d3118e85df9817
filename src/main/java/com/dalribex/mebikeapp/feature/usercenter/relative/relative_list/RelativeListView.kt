/*
 * Presenter-side contract for the activity, adding nothing to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_list

import com.dalribex.mebikeapp.base.Lifecycle2

interface RelativeListView : Lifecycle2
