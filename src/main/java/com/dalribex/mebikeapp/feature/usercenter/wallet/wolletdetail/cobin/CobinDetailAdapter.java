/*
 * Binds center wallet detail entries to rows. It shows the title, the amount text and the creation
 * time, and colors the amount with the entry's own color string or color_2c9d23 when there is
 * none.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail.cobin;

import android.content.Context;
import android.graphics.Color;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.WolletDetailResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class CobinDetailAdapter extends BaseRecyclerAdapter<WolletDetailResponse.DataBean> {
    public CobinDetailAdapter(Context context, List<WolletDetailResponse.DataBean> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<WolletDetailResponse.DataBean> datas, int position) {
        // If the color string cannot be parsed, Color.parseColor throws. The catch then skips the
        // three text updates below for that row.
        try {
            if (datas.get(position).getAmountColor() != null) {
                holder.setTextColor2(R.id.tvWolletDamount, Color.parseColor(datas.get(position).getAmountColor()));
            } else {
                holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
            }
            holder.setText2(R.id.tvWolletDtitle, datas.get(position).getTitle());
            // Concatenating with an empty string turns the amount value into text whatever its
            // type.
            holder.setText2(R.id.tvWolletDamount, "" + datas.get(position).getAmountStr());
            holder.setText2(R.id.tvWolletDcreatetime, datas.get(position).getCreateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
