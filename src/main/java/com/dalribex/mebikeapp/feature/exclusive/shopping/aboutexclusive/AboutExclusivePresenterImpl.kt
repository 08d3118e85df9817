/*
 * Loads bike configuration for an AboutExclusiveView. The constructor attaches this presenter to
 * the view and builds a BikeConfigModel. loadBikeConfig then requests the data, sends results to
 * showBikeConfig and shows failures as toasts.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.shopping.BikeConfigBean
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutbikeconfig.BikeConfigModel
import com.dalribex.mebikeapp.util.ToastUtils

class AboutExclusivePresenterImpl(activity: Activity?, val view: AboutExclusiveView) : BasePresenter(activity), AboutExclusivePresenter {

    private var bikeConfigModel: BikeConfigModel? = null

    init {
        view.attachView(this)
        // activity must be non-null here, because the model is built from it with !!.
        bikeConfigModel = BikeConfigModel(activity!!)
    }
    override fun loadBikeConfig(bikeType: String?)
    {
        // Stays null when there is no model, and that null is still passed to
        // checkUserPayScoreState.
        var disposable: io.reactivex.disposables.Disposable? = null
        bikeConfigModel?.let{
            // bikeType must be non-null; a null throws before any request is made.
            disposable = it.requestBikeConfig(bikeType!!,object :ResultHolder<BikeConfigBean>()
            {
                override fun setData(t: BikeConfigBean?) {
                    super.setData(t)
                    view.showBikeConfig(t)
                }
                override fun onResult(state: Int, msg: String?) {
                    super.onResult(state, msg)
                    // onResult forwards to onError, so its message is also shown as a toast.
                    onError(state,msg)
                }

                override fun onError(state: Int, msg: String?) {
                    super.onError(state, msg)
                    ToastUtils.showLibToast(activity, msg)
                }
            })
        }
        checkUserPayScoreState(disposable)
    }
}
