/*
 * Callbacks a presenter uses to push find-screen results into its view: three entry image URLs,
 * the notice and news lists, and the end of a refresh. FindFragment implements it.
 */
package com.dalribex.mebikeapp.feature.personal.main.find

import com.dalribex.mebikeapp.base.ViewAttachable
import com.dalribex.mebikeapp.data.response.personal_main.FindResponse

interface FindView: ViewAttachable<FindPresenterContract> {

    fun showEntryImages(firstImageUrl: String?,
                        secondImageUrl: String?,
                        thirdImageUrl: String?)

    fun showNotices(notices: ArrayList<FindResponse.DataBean.NoticesBean>?)

    fun showFakeNews(newses: ArrayList<FindResponse.DataBean.FakeNewsBean>?)

    fun hideRefreshing()
}
