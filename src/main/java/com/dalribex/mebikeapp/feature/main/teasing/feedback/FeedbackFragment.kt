/*
 * Feedback screen where the user types text and attaches photos through a child photo fragment,
 * and one bottom button submits them. The presenter pulls the text and upload URLs back through
 * the FeedbackView getters. initData must run before any click, because it creates the presenter,
 * finds or adds the photo fragment and wires the counter and click listener that onViewClick
 * relies on.
 */
package com.dalribex.mebikeapp.feature.main.teasing.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.util.FragmentUtils
import com.dalribex.mebikeapp.util.ToastUtils
import com.dalribex.mebikeapp.widget.take_photo.BasePhotoFragment
import kotlinx.android.synthetic.main.fragment_feedback.*

class FeedbackFragment : BaseFragment(),FeedbackView {

    companion object {
        fun newInstance(): FeedbackFragment {
            return FeedbackFragment()
        }
    }

    private var photoFragment: BasePhotoFragment? = null
    private var presenter: FeedbackPresenter? = null

    // Returns the raw text without trimming, so input made only of spaces still counts as
    // feedback.
    override fun getFeedbackText(): String? {
        return inputEditText.text.toString()
    }

    override fun getPhotoPaths(): String? {
        return photoFragment?.getUploadUrls()
    }

    override fun initData(savedInstanceState: Bundle?) {

        bottomViewOkOnlyTv.visibility = View.VISIBLE
        bottomViewOkLeftTv.visibility = View.GONE
        bottomViewOkRightTv.visibility = View.GONE
        // Starts disabled, and the text watcher enables it once the field holds at least one
        // character.
        bottomViewOkOnlyTv.isEnabled = false
        bottomViewOkOnlyTv.text = "提交"

        // activity!! throws if the fragment is not attached when initData runs.
        presenter = FeedbackPresenterImpl(activity!!, this)

        // Reuses a photo fragment already in the container, such as one restored after recreation,
        // so a second one is not added on top.
        photoFragment = childFragmentManager.findFragmentById(R.id.photosFragment) as BasePhotoFragment?
        if (photoFragment == null) {
            photoFragment = BasePhotoFragment.newInstance()
            FragmentUtils.addFragment(childFragmentManager, photoFragment!!, R.id.photosFragment)
        }

        inputEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // Shows the current length over 200; for example, 12 characters reads 12/200.
                faultIntroduceCountTextView.text = "$length/200"
                bottomViewOkOnlyTv.isEnabled = length > 0
            }

        })

        setThrottledClickListener(bottomViewOkOnlyTv,1)
    }

    override fun onViewClick(target: View?) {
        super.onViewClick(target)
        when (target?.id) {
            R.id.bottomViewOkOnlyTv -> {
                // Checks again for empty text before anything is sent.
                if (TextUtils.isEmpty(inputEditText.text.toString())) return

                // Only upload state 0 submits. States 1 and 3 show a toast asking the user to wait
                // or to upload again. Any other value, or null when there is no photo fragment,
                // does nothing.
                when(photoFragment?.getUploadState()) {
                    0 -> presenter?.submit()
                    1 -> //先上传图片
                        ToastUtils.showLibToast(context, "图片正在上传中，请稍后")
                    3 -> //先上传图片
                        ToastUtils.showLibToast(context, "图片上传失败，请重新上传")
                }

            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_feedback

    override fun attachView(presenter: FeedbackPresenter?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
