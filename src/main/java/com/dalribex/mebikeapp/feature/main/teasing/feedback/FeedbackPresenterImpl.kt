/*
 * Sends feedback by reading the text and photo URLs from the view at call time and passing them,
 * after fixed leading arguments, to IllegalListRepository.submitReport.
 */
package com.dalribex.mebikeapp.feature.main.teasing.feedback

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.feature.main.teasing.illegal.IllegalListRepository

class FeedbackPresenterImpl(context: Activity, private val mView: FeedbackView) : BasePresenter(context), FeedbackPresenter {

    private var model: IllegalListRepository? = IllegalListRepository(context)

    override fun submit() {
        model?.submitReport(1,0,"",mView.getPhotoPaths(),mView.getFeedbackText())
    }

}
