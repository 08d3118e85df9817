/*
 * Presenter contract for the feedback screen, adding one submit action to Lifecycle2.
 */
package com.dalribex.mebikeapp.feature.main.teasing.feedback

import com.dalribex.mebikeapp.base.Lifecycle2

interface FeedbackPresenter : Lifecycle2 {
    fun submit()
}
