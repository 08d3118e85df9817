/*
 * Marker interface over Lifecycle2, implemented by AppealListPresenter.
 */
package com.dalribex.mebikeapp.feature.appeal.appeal_list

import com.dalribex.mebikeapp.base.Lifecycle2

interface AppealListView : Lifecycle2
