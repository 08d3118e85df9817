/*
 * Binds each coupon record to a row: a fixed type label, the expiry time, the name and the amount,
 * with an expired look when the record's expired flag is 1.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.coupon;

import android.content.Context;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.CouponResponse;

import java.util.List;

public class CouponAdapter extends BaseRecyclerAdapter<CouponResponse.DataBean> {


    public CouponAdapter(Context context, List<CouponResponse.DataBean> mData, int layoutId) {
        super(context, mData, layoutId);
    }


    @Override
    protected void bindItem(BaseViewHolder holder, List<CouponResponse.DataBean> mData, int position) {
        holder.setText2(R.id.tvMycouType, "优惠券");
        holder.setText2(R.id.tvMycouponTime, mData.get(position).getExpiryTime() + "");
        holder.setText2(R.id.tvMycouFrom, mData.get(position).getCouponName() + "");
        holder.setText2(R.id.tvMycouponMoney, mData.get(position).getAmount() + "");
        // Both branches set the badge and the background because rows are recycled; a reused row
        // that showed an expired coupon would otherwise keep its badge. Appending "" turns each
        // value into text.
        if (mData.get(position).getIsExpired() == 1) {
            holder.setVisible(R.id.ivMycouponOutdata, true);
            holder.setBackgroundResource2(R.id.rlMycouBg, R.drawable.bg_item_mycoupon_outdata);
        } else {
            holder.setVisible(R.id.ivMycouponOutdata, false);
            holder.setBackgroundResource2(R.id.rlMycouBg, R.drawable.bg_item_mycoupon);
        }
    }
}
