/*
 * Getters the feedback presenter reads when it submits.
 */
package com.dalribex.mebikeapp.feature.main.teasing.feedback

import com.dalribex.mebikeapp.base.ViewAttachable

interface FeedbackView : ViewAttachable<FeedbackPresenter> {
    fun getFeedbackText(): String?
    fun getPhotoPaths(): String?
}
