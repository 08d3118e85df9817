/*
 * Binds one trip row. The date header is shown for the first row and for any row whose date
 * differs from the row before it; otherwise a divider line is shown instead. This groups
 * consecutive same-day trips under one header when the list arrives ordered by date. The status
 * text depends on payStatus, and the row also gets the week, the date and the trip summary.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.StrokeResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class StrokeTripAdapter extends BaseRecyclerAdapter<StrokeResponse.DataBean.TripsBean> {

    public StrokeTripAdapter(Context context, List<StrokeResponse.DataBean.TripsBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<StrokeResponse.DataBean.TripsBean> tripBeans, int position) {
        StrokeResponse.DataBean.TripsBean trip = tripBeans.get(position);
        // A null trip is skipped entirely, so its row keeps whatever the view showed before.
        if (trip == null) {
            return;
        }
        if (position == 0) {
            holder.setVisible(R.id.dateLayout, true);
            holder.setVisible(R.id.lineImageView, false);
        } else {
            // For dates A, A, B, row 0 shows a header, row 1 shows the divider line, and row 2
            // shows a header again.
            StrokeResponse.DataBean.TripsBean lastTrip = tripBeans.get(position - 1);
            if (TextUtils.equals(trip.getYearMonthDay(), lastTrip.getYearMonthDay())) {
                holder.setVisible(R.id.dateLayout, false);
                holder.setVisible(R.id.lineImageView, true);
            } else {
                holder.setVisible(R.id.dateLayout, true);
                holder.setVisible(R.id.lineImageView, false);
            }
        }
        // -1 shows "in progress", 0 shows "awaiting payment", and 1 shows the amount with the yuan
        // suffix, so an amount of 3.5 becomes "3.5元".
        if (trip.getPayStatus() == -1) {
            holder.setText2(R.id.statusOrAmountTextView, "进行中");
        } else if (trip.getPayStatus() == 0) {
            holder.setText2(R.id.statusOrAmountTextView, "待支付");
        } else if (trip.getPayStatus() == 1) {
            holder.setText2(R.id.statusOrAmountTextView, trip.getOrderAmount() + "元");
        }
        // Paid trips use the secondary text color; every other status uses the focus color.
        holder.setTextColor2(R.id.statusOrAmountTextView,
                ResourceUtils.getColor(trip.getPayStatus() == 1 ? R.color.text_second_color : R.color.focus_text_color));
        holder.setText2(R.id.weekTextView, trip.getWeek());
        holder.setText2(R.id.dateTextView, trip.getYearMonthDay());
        holder.setText2(R.id.orderInfoTextView, trip.getTripStr());
    }

}
