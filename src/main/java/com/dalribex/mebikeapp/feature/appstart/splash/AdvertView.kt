/*
 * Screen-side callback that gets the advert SplashPresenter passes on; the bean is never null.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.NoticeResponse.DataBean.NoticeVosBean

interface AdvertView : ViewAttachable<SplashView> {
    fun showAdvert(bean: NoticeVosBean)
}
