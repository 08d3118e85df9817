/*
 * Loads nearby stores through NearShopRequest and passes the returned list to the view's
 * showStores.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.near_shop

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.common.AppState
import com.dalribex.mebikeapp.data.response.exclusive.NearShopResponse

class NearShopPresenterImpl(mContext: Activity,val mView: NearShopView) : BasePresenter(mContext),NearShopPresenter {

    private val repository: NearShopRequest = NearShopRequest(mContext)

    override fun loadStores() {
        // Without a location, no request is sent and the view gets no call, since the request
        // reads the coordinates directly.
        if (AppState.locationConfig == null) {
            return
        }
        repository.requestStores(object :ResultHolder<ArrayList<NearShopResponse.DataBean.StoresBean>>(){
            override fun setData(data: ArrayList<NearShopResponse.DataBean.StoresBean>?) {
                super.setData(data)
                mView.showStores(data)
            }
        })
    }
}
