/*
 * Fills each item_cards row from one card entry: name, remaining count, end time, an optional
 * corner image with a child click, and the background image. Each optional view is shown or hidden
 * on every bind. The expiredFlag check runs last, so it settles the text colours and whether the
 * time view is visible.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.cards

import android.content.Context
import android.text.TextUtils
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.CardListResponse
import com.dalribex.mebikeapp.util.ResourceUtils

class CardsAdapter(private val mContext: Context, mData: ArrayList<CardListResponse.DataBean>) :
        BaseCommonAdapter<CardListResponse.DataBean>(mContext, mData, R.layout.item_cards) {

    /**
     * Does nothing when the list is null. Otherwise every branch sets visibility both ways, so a
     * reused row never keeps the previous card's state.
     */
    override fun bindItem(holder: BaseViewHolder?, data: List<CardListResponse.DataBean>?, position: Int) {
        if (data != null && data[position] != null) {
            holder?.setText(R.id.cardsTypeTv, data[position].cardName)

            // isEmpty is true for null as well as "", so either value hides the count.
            if (TextUtils.isEmpty(data[position].remaining)) {
                holder?.setVisible(R.id.cardsCountTv, false)
            } else {
                holder?.setVisible(R.id.cardsCountTv, true)
                holder?.setText(R.id.cardsCountTv, data[position].remaining)
            }
            if (data[position].endTimeStr != null && !TextUtils.isEmpty(data[position].endTimeStr)) {
                holder?.setVisible(R.id.cardsTimeTv, true)
                holder?.setText(R.id.cardsTimeTv, data[position].endTimeStr)
            } else {
                holder?.setVisible(R.id.cardsTimeTv, false)
            }

            if (data[position].rightDownImgUrl != null && !TextUtils.isEmpty(data[position].rightDownImgUrl)) {
                holder?.setVisible(R.id.cardsRecordsIv, true)
                holder?.loadImageUrl(R.id.cardsRecordsIv, data[position].rightDownImgUrl)
                // Only rows with a non-empty rightDownImgUrl get the child click, which is tagged
                // with this row's position.
                holder?.setOnChildClick(this@CardsAdapter, R.id.cardsRecordsIv, position)
            } else {
                holder?.setVisible(R.id.cardsRecordsIv, false)
            }



            // Only the value 1 counts as expired. For example, 1 greys all three texts, shows
            // cardsOutdataTv and hides the time, while 0 shows the time even if the time branch
            // above hid it.
            if (data[position].expiredFlag == 1) {
                holder?.setTextColor(R.id.cardsTypeTv, ResourceUtils.getColor(R.color.text_third_color))
                holder?.setTextColor(R.id.cardsCountTv, ResourceUtils.getColor(R.color.text_third_color))
                holder?.setTextColor(R.id.cardsTimeTv, ResourceUtils.getColor(R.color.text_third_color))
                holder?.setVisible(R.id.cardsOutdataTv, true)
                holder?.setVisible(R.id.cardsTimeTv, false)
            } else {
                holder?.setTextColor(R.id.cardsTypeTv, ResourceUtils.getColor(R.color.text_first_color))
                holder?.setTextColor(R.id.cardsCountTv, ResourceUtils.getColor(R.color.text_first_color))
                holder?.setTextColor(R.id.cardsTimeTv, ResourceUtils.getColor(R.color.text_first_color))
                holder?.setVisible(R.id.cardsOutdataTv, false)
                holder?.setVisible(R.id.cardsTimeTv, true)
            }
            holder?.loadImageUrl(R.id.cardsBackgroundIv, data[position].imgUrl)

        }


    }
}
