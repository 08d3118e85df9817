/*
 * Loads the product list for the attached ProductListView, keyed by the view's entrance, and shows
 * a loading dialog while the request runs. Nothing is requested when the network is unavailable.
 * The dialog is dismissed on success, on error and on onResult, and again in onDestroy2, so it is
 * also closed when the presenter is torn down.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.shopping.ListProductBean
import com.dalribex.mebikeapp.util.LoadingDialogUtils2
import com.dalribex.mebikeapp.util.ResourceUtils
import com.dalribex.mebikeapp.util.ToastUtils

class ProductListPresenterImpl(
    val mActivity: Activity?,
    val view: ProductListView
) : BasePresenter(mActivity), ProductListPresenter {
    private var model: ProductListModel?

    init {
        view.attachView(this)
        model = ProductListModel(mActivity!!)
    }

    override fun loadProducts() {
        // When offline it returns at once, with no dialog, toast or request.
        if (!ResourceUtils.isNetworkAvailable())
            return
        // A dialog left from an earlier load is closed before a new one opens.
        LoadingDialogUtils2.dismiss()
        LoadingDialogUtils2.show5(activity)
        checkUserPayScoreState(
            model?.requestProducts(view.getEntrance(), object : ResultHolder<ListProductBean>() {


                override fun onError(code: Int, msg: String?) {
                    super.onError(code, msg)
                    ToastUtils.showLibToast(mActivity, msg)
                    LoadingDialogUtils2.dismiss()

                }

                override fun setData(result: ListProductBean?) {
                    super.setData(result)
                    LoadingDialogUtils2.dismiss()
                    view.showProducts(result)
                }

                override fun onResult(code: Int, msg: String?) {
                    super.onResult(code, msg)
                    // onError already toasts the message and dismisses the dialog; the dismiss
                    // after it repeats that step.
                    onError(code, msg)
                    LoadingDialogUtils2.dismiss()
                }
            })
        )
    }

    /**
     * Closes any loading dialog still showing when the screen is destroyed.
     */
    override fun onDestroy2() {
        super.onDestroy2()
        LoadingDialogUtils2.dismiss()
    }
}
