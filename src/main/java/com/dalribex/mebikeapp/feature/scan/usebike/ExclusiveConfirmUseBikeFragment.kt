/*
 * Shows the confirmation screen for an exclusive bike: a left button opens more models and a right
 * button asks the server whether this bike can be rented long term. initData fills the view from
 * the shared BikeState.bikeDetails, and onViewClick sends the two button taps to their actions.
 * The server request is kept in requestDisposable so that onDestroy can cancel it if it is still
 * running. Error codes from that request open different dialogs, and a success opens the bike's
 * exclusive web page.
 */
package com.dalribex.mebikeapp.feature.scan.usebike

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.api.ApiPaths
import com.dalribex.mebikeapp.base.BaseFragment
import com.dalribex.mebikeapp.callback.BaseListener
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.BikeState
import com.dalribex.mebikeapp.data.response.BaseResponse
import com.dalribex.mebikeapp.dialog.CommonTipsDialog
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveAct
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.MyOrdersNewActivity
import com.dalribex.mebikeapp.http.ApiRequests
import com.dalribex.mebikeapp.imageloader.ImageLoader
import com.dalribex.mebikeapp.util.ActivityNavigator
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_exclusive_confirm_use_bike.*

class ExclusiveConfirmUseBikeFragment : BaseFragment() {

    // Holds the pending check request from requestExclusiveOrder; onDestroy disposes and clears
    // it.
    private var requestDisposable: Disposable? = null

    override fun getLayoutId() = R.layout.fragment_exclusive_confirm_use_bike

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Restyles the left button with the normal text colour and round selector so it looks
        // different from the right button.
        bottomViewOkLeftTv.setTextColor(ContextCompat.getColor(activity!!, R.color.a_button_normal_text_color))
        bottomViewOkLeftTv.setBackgroundResource(R.drawable.a_round_button_selector)

        bottomViewOkLeftTv.text = "查看更多车型"
        bottomViewOkRightTv.text = "长租此车"

        setThrottledClickListener(bottomViewOkLeftTv, 1)
        setThrottledClickListener(bottomViewOkRightTv, 1)

        // The safe call passes null to the loader when bikeDetails is null, so all three images
        // load independently.
        ImageLoader.load(firstImageView, BikeState.bikeDetails?.exclusiveImg1)
        ImageLoader.load(secondImageView, BikeState.bikeDetails?.exclusiveImg2)
        ImageLoader.load(thirdImageView, BikeState.bikeDetails?.exclusiveImg3)
    }

    private fun requestExclusiveOrder() {
        // Checks on the server whether the bike can be rented, with null parameters; the holder
        // below turns the reply into navigation or a message.
        requestDisposable = ApiRequests.request(activity, ApiPaths.getPmallShareToVipCheckCanRented(), null, true, object : ResultHolder<BaseResponse>() {
            override fun onError(errorNo: Int, errorMessage: String?) {
                super.onError(errorNo, errorMessage)
                when (errorNo) {
                    -32 -> {
                        LeftRightButtonTipsDialog.show(childFragmentManager, title = "", content = errorMessage, mode = 2, iconResId = R.mipmap.yellow_tips_icon, leftButtonString = ResourceUtils.getString(R.string.text_handle_latter),
                                rightButtonString = ResourceUtils.getString(R.string.text_check_detail))
                                .setOnButtonClickListener(object : BaseListener() {
                                    // The dialog's button callback arrives through onStart and
                                    // opens the orders screen.
                                    override fun onStart() {
                                        super.onStart()
                                        MyOrdersNewActivity.start(activity as Activity)
                                    }
                                })
                    }
                    -29 -> {
                        CommonTipsDialog.show2(activity, childFragmentManager, "", errorMessage, ResourceUtils.getString(R.string.i_know_button), "", R.mipmap.yellow_tips_icon, null)
                    }
                    else -> {
                        ToastUtils.showLibToast(activity, errorMessage)
                    }
                }
            }

            override fun setData(data: BaseResponse?) {
                super.setData(data)
                // A successful check goes straight to the exclusive web page from BikeState; the
                // response body is not read.
                ActivityNavigator.openWebPage(activity, "", BikeState.bikeDetails.exclusiveUrl)
            }

            override fun onResult(errorNo: Int, errorMessage: String?) {
                // Sends onResult through onError, so both callbacks use the same branches by error
                // code.
                onError(errorNo, errorMessage)
            }
        }, BaseResponse::class.java)
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view) {
            bottomViewOkLeftTv -> {
                // Opens the exclusive info screen with argument 2.
                AboutExclusiveAct.start(activity as Activity, 2)
            }
            bottomViewOkRightTv -> {
                requestExclusiveOrder()
            }
        }
    }

    override fun onDestroy() {
        // Disposes only a live request and then clears the field; this runs before
        // super.onDestroy.
        if (requestDisposable != null && !requestDisposable!!.isDisposed) {
            requestDisposable?.dispose()
            requestDisposable = null
        }
        super.onDestroy()
    }

    companion object {
        fun newInstance(): ExclusiveConfirmUseBikeFragment {
            return ExclusiveConfirmUseBikeFragment()
        }
    }
}
