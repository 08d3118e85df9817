/*
 * OrderActionView on CardsContract, plus showCards, which takes the list and whether it replaces
 * the old one.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import com.dalribex.mebikeapp.data.response.center.CardListResponse
import com.dalribex.mebikeapp.order.payment.OrderActionView

interface CardsView : OrderActionView<CardsContract> {
    fun showCards(cards: ArrayList<CardListResponse.DataBean>?, refresh: Boolean)
}
