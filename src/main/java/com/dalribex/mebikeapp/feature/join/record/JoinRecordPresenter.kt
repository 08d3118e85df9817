package com.dalribex.mebikeapp.feature.join.record

import com.dalribex.mebikeapp.base.Lifecycle2

/**
 * Adds no members; the page loading the list screen calls comes from Lifecycle2.
 */
interface JoinRecordPresenter : Lifecycle2 {
}
