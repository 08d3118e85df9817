/*
 * Connects the splash screen to SplashModel: it starts the person-visible and advert requests and
 * hands each Disposable, possibly null, to checkUserPayScoreState from BasePresenter. Only a
 * non-null advert chosen by SplashModel reaches AdvertView.showAdvert.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.NoticeResponse.DataBean.NoticeVosBean

class SplashPresenter(activity: Activity, mView: AdvertView) : BasePresenter(activity), SplashView {

    private var view: AdvertView = mView
    private var model: SplashModel? = SplashModel(activity)

    fun getView(): AdvertView {
        return view
    }

    fun loadPersonVisible() {
        checkUserPayScoreState(model?.requestPersonVisible())
    }

    fun loadAdvert() {
        checkUserPayScoreState(model?.requestAdvert(object : ResultHolder<NoticeVosBean?>() {
            override fun setData(t: NoticeVosBean?) {
                super.setData(t)
                if (null != t)
                    view?.showAdvert(t)
            }
        }))
    }

}
