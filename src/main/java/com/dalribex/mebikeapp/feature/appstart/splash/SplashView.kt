/*
 * Empty interface over Lifecycle2, implemented by SplashPresenter.
 */
package com.dalribex.mebikeapp.feature.appstart.splash

import com.dalribex.mebikeapp.base.Lifecycle2

interface SplashView : Lifecycle2 {

}
