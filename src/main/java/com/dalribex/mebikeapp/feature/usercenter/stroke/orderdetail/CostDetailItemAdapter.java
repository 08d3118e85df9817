/*
 * Binds each left and right text pair of a cost list into an item row. A row is drawn in its own
 * colour when its color string is non-empty, and in the default secondary text colour otherwise.
 */
package com.dalribex.mebikeapp.feature.usercenter.stroke.orderdetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

/**
 * 费用详情适配器
 */
public class CostDetailItemAdapter extends BaseRecyclerAdapter<OrderPayDetailsResponse.DataBean.ListBean> {

    public CostDetailItemAdapter(Context context, List<OrderPayDetailsResponse.DataBean.ListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<OrderPayDetailsResponse.DataBean.ListBean> data, int position) {
        holder.setText2(R.id.CostDetailItemLeftTv, data.get(position).getLeft());
        holder.setText2(R.id.CostDetailItemRightTv, data.get(position).getRight());
        // The default colour is set first on every bind because RecyclerView reuses holders.
        // Without it, a row with no color of its own would keep the override from the row the
        // holder showed before.
        holder.setTextColor2(R.id.CostDetailItemLeftTv, ResourceUtils.getColor(R.color.text_second_color));
        holder.setTextColor2(R.id.CostDetailItemRightTv, ResourceUtils.getColor(R.color.text_second_color));
        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, and throws
        // IllegalArgumentException for a string it cannot parse.
        if (data.get(position).getColor() != null && !TextUtils.isEmpty(data.get(position).getColor())) {
            holder.setTextColor2(R.id.CostDetailItemLeftTv, Color.parseColor(data.get(position).getColor()));
            holder.setTextColor2(R.id.CostDetailItemRightTv, Color.parseColor(data.get(position).getColor()));
        }
    }
}
