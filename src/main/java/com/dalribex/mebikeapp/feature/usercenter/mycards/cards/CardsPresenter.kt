/*
 * Requests the card list from MyCardsModel and passes each outcome to CardsView. loadCards resets
 * page to 1 on a refresh or advances it otherwise. The callback sends data to showCards, and sends
 * messages to showOrderMessage on a refresh or to showOrderError otherwise. onRefresh is the only
 * caller of the private loadCards and always passes true.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import android.app.Activity
import com.dalribex.mebikeapp.base.BasePresenter
import com.dalribex.mebikeapp.callback.ResultHolder
import com.dalribex.mebikeapp.data.response.center.CardListResponse
import com.dalribex.mebikeapp.feature.usercenter.mycards.MyCardsModel
import com.dalribex.mebikeapp.util.CollectionUtils

class CardsPresenter(private val mContext: Activity, mView: CardsView) : BasePresenter(mContext), CardsContract {

    val view: CardsView = mView
    private var page = 1
    private var model: MyCardsModel? = MyCardsModel(mContext)

    fun onRefresh() {
        loadCards(true)
    }

    private fun loadCards(refresh: Boolean) {

        if (refresh) {
            page = 1
        } else {
            page++
        }
        model?.getCardList(page, object : ResultHolder<CardListResponse>() {
            // showLoading is called first, then hideLoading on a refresh or showRetry otherwise.
            // Null data leaves the shown list as it was.
            override fun setData(data: CardListResponse?) {
                super.setData(data)
                view.showLoading()
                if (refresh) {
                    view.hideLoading()
                } else {
                    view.showRetry()
                }
                if (data != null) {
                    view.showCards(data.data, refresh)
                    // Runs after showCards, so on a refresh the view has already emptied its list.
                    if (refresh && CollectionUtils.isEmpty(data.data)) {
                        view.showEmpty()
                    }
                }

            }

            override fun onResult(code: Int, result: String?) {
                super.onResult(code, result)
                if (refresh) {
                    view.showOrderMessage(result)
                } else {
                    view.showOrderError(result)
                }
                // Unlike onError, this path always ends with refreshOrder.
                view.refreshOrder()
            }

            override fun onError(code: Int, error: String?) {
                super.onError(code, error)
                if (refresh) {
                    view.showOrderMessage(error)
                } else {
                    view.showOrderError(error)
                }
            }
        })
    }
}
