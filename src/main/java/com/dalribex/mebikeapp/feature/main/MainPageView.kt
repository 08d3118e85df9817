/*
 * Declares the screen half of a two-way pairing. The screen is a BaseMvpView typed with MainView,
 * and setPresenter hands it a MainView, so each side reaches the other only through an interface.
 * Map markers, search areas, bike details and notice lists flow in through the show methods. The
 * bottom layout, the fragment manager and map readiness are read out by the other side.
 */
package com.dalribex.mebikeapp.feature.main

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.dalribex.mebikeapp.base.bike.BaseMvpView
import com.dalribex.mebikeapp.data.response.MarkerBean
import com.dalribex.mebikeapp.data.response.NoticeResponse
import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import com.dalribex.mebikeapp.data.response.bike.SearchReturnAreaListResponse

/**
 * The home screen as its presenter sees it.
 */
@JvmSuppressWildcards
interface MainPageView : BaseMvpView<MainView> {

    /**
     * Receives the counterpart typed as MainView, the same type that the BaseMvpView parameter
     * names.
     */
    fun setPresenter(presenter: MainView)

    /** Id of the bike the card shows. */
    val bannerCount: Int

    /** Camera zoom of the map, which sizes the searches. */
    val currentPage: Int

    /** Selects the bike the card shows (the reserved one), read back as bannerCount. */
    fun setCurrentPage(bikeId: Int)

    /**
     * Nullable, so a caller must check it before use.
     */
    val bottomLayout: ViewGroup?

    val supportFragmentManager2: FragmentManager

    fun isMapReady(): Boolean

    fun showNoBikeTip()

    /** Ends a search: the loading sign and the no-bike tip go. */
    fun hideNoBikeTip()

    /** A search starts. */
    fun refreshBottomView()

    fun setScrollGesturesEnabled(enabled: Boolean)

    /** Shows or hides the bike card. */
    fun setBannerVisible(visible: Boolean)

    /** The events red point. */
    fun setRefreshing(refreshing: Boolean)

    /** The user centre red point. */
    fun setSearchEnabled(enabled: Boolean)

    /** The sign-in entry. */
    fun setLocateEnabled(enabled: Boolean)

    /** The card shop entry. */
    fun setLoading(loading: Boolean)

    /** The adoption entry. */
    fun setMarkerVisible(visible: Boolean)

    /** The activity image entry. */
    fun showError(show: Boolean, imageUrl: String?)

    /** The invite-friends image. */
    fun showToast(imageUrl: String?)

    fun setBottomVisible(visible: Boolean, isReleaseResources: Boolean)

    fun showSearchResults(areas: List<SearchReturnAreaListResponse>?)

    fun showMarkers(markers: List<MarkerBean>)

    fun hideBottomSheet()

    fun showBikeDetails(data: BikeDetailsResponse.DataBean, latitude: Double, longitude: Double, isRiding: Boolean)

    fun showAdvertList(notices: List<NoticeResponse.DataBean.NoticeVosBean>)

    fun showNotices(notices: List<NoticeResponse.DataBean.NoticeVosBean>)
}
