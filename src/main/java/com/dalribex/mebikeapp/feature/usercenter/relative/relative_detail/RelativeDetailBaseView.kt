/*
 * Marker type implemented by the presenter and passed to attachView.
 */
package com.dalribex.mebikeapp.feature.usercenter.relative.relative_detail

import com.dalribex.mebikeapp.base.Lifecycle2

interface RelativeDetailBaseView : Lifecycle2 {

}
