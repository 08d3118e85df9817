/*
 * Binds each ride record to an item_history_data row, setting start and end addresses, duration in
 * minutes, mileage in km, average speed in km/h, and the date with its weekday. Records come as
 * one flat list. A row shows the date header only when its orderDate differs from the row before,
 * so each day's records sit under one header.
 */
package com.dalribex.mebikeapp.feature.personal.company.history_route

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse.DataBean.RideOrderListBean

/**
 * @name :骑行记录适配器
 */
class HistoryRouteAdapter : BaseCommonAdapter<RideOrderListBean> {
    private var context: Context? = null

    constructor(
        context: Context?,
        list: ArrayList<RideOrderListBean>,
        layoutId: Int
    ) : super(context, list, layoutId) {
        this.context = context
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(helper: BaseViewHolder?, list: MutableList<RideOrderListBean>?, i: Int) {
        // Example with dates [D1, D1, D2]: row 0 shows the header, row 1 hides it and shows the
        // line image instead, and row 2 shows the header again because D2 differs from D1.
        val bean = list?.get(i)
        if (bean != null) {
            //首个条目需要显示时间
            if (i == 0) {
                helper?.setVisible(R.id.dateLayout, true)
                helper?.setVisible(R.id.lineImageView, false)
            } else {
                //如果有，判断时间
                if (TextUtils.equals(bean.orderDate, list!![i - 1].orderDate)) {
                    //移除
                    helper?.setVisible(R.id.dateLayout, false)
                    helper?.setVisible(R.id.lineImageView, true)
                } else {
                    helper?.setVisible(R.id.dateLayout, true)
                    helper?.setVisible(R.id.lineImageView, false)
                }
            }
            //起点
            helper?.setText2(R.id.startLocationTv, bean.takeAddress)
            //终点
            helper?.setText2(R.id.endLocationTv, bean.returnAddress)
            //耗时
            helper?.setText2(R.id.thatTimeTv, bean.orderTime.toString() + "分钟")
            //里程
            helper?.setText2(R.id.thatDistanceTv, bean.orderMileage.toString() + "km")
            //均速
            helper?.setText2(R.id.thatSpeedTv, bean.averageVelocity.toString() + "km/h")
            // orderDate and orderDateWeek are copied onto each record by the presenter from the
            // day group it came from, and the header comparison above depends on that.
            helper?.setText2(R.id.dateTextView, bean.orderDate)
            helper?.setText2(R.id.weekTextView, bean.orderDateWeek)
        }
    }
}
