/*
 * Binds wallet log entries to rows and picks the amount text, its color, the row background and
 * two badge icons from each entry's changeType. Types 1, 2 and 5 show the amount with a plus sign
 * in color_2c9d23. Types 0, 3 and 4 show it unsigned in color_FF3939, and 3 and 4 also show
 * ivWolletRight. Types 6 and 7 grey the row and show both icons, with different reject images. Any
 * other type picks its sign and color from whether the amount is positive.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail;

import android.content.Context;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.RecordDetailResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class WolletRecordAdapter extends BaseRecyclerAdapter<RecordDetailResponse.DataBean.LogsBean> {
    public WolletRecordAdapter(Context context, List<RecordDetailResponse.DataBean.LogsBean> lists, int layoutId) {
        super(context, lists, layoutId);
    }
    @Override
    protected void bindItem(BaseViewHolder holder, List<RecordDetailResponse.DataBean.LogsBean> datas, int position) {
        // A null entry returns early and leaves the row's views as they were.
        if (datas.get(position) == null) {
            return;
        }
        // Rows are recycled, so the icons and background are reset first. Each case then turns on
        // only what it needs.
        holder.setVisible(R.id.ivWolletRight, false);
        holder.setVisible(R.id.ivWolletReject, false);
        holder.setBackgroundResource2(R.id.commonDetailMainConstranintLayout, R.color.white_color);
        holder.setText2(R.id.tvWolletDtitle, datas.get(position).getChangeTitle());
        holder.setText2(R.id.tvWolletDcreatetime, datas.get(position).getChangeTimeStr());
        switch (datas.get(position).getChangeType()) {
            case 0:
                // No sign is added here, so the text shows the amount exactly as stored.
                holder.setText2(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_FF3939));
                break;
            case 1:
                holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
                holder.setText2(R.id.tvWolletDamount, "+" + datas.get(position).getChangeAmount() + "元");
                break;
            case 2:
                holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
                holder.setText2(R.id.tvWolletDamount, "+" + datas.get(position).getChangeAmount() + "元");
                break;
            case 3:
                holder.setText2(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.setVisible(R.id.ivWolletRight, true);
                holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_FF3939));
                break;
            case 4:
                holder.setText2(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.setVisible(R.id.ivWolletRight, true);
                holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_FF3939));
                break;
            case 5:
                holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
                holder.setText2(R.id.tvWolletDamount, "+" + datas.get(position).getChangeAmount() + "元");
                break;
            // Types 6 and 7 differ only in the drawable put on ivWolletReject.
            case 6:
                holder.setText2(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.text_third_color));
                holder.setBackgroundResource2(R.id.commonDetailMainConstranintLayout, R.color.background_color);
                holder.setVisible(R.id.ivWolletRight, true);
                holder.setVisible(R.id.ivWolletReject, true);
                holder.setBackgroundResource2(R.id.ivWolletReject, R.drawable.icon_reject);
                break;
            case 7:
                holder.setText2(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.text_third_color));
                holder.setBackgroundResource2(R.id.commonDetailMainConstranintLayout, R.color.background_color);
                holder.setVisible(R.id.ivWolletRight, true);
                holder.setVisible(R.id.ivWolletReject, true);
                holder.setBackgroundResource2(R.id.ivWolletReject, R.drawable.icon_withdraw_faile);
                break;
            default:
                // Example: an amount of 5 gives "+5元" in green, -3 gives "-3元" in red, and 0 also
                // takes the red, unsigned branch.
                if (datas.get(position).getChangeAmount() > 0) {
                    holder.setText2(R.id.tvWolletDamount, "+" + datas.get(position).getChangeAmount() + "元");
                    holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_2c9d23));
                } else {
                    holder.setText2(R.id.tvWolletDamount, datas.get(position).getChangeAmount() + "元");
                    holder.setTextColor2(R.id.tvWolletDamount, ResourceUtils.getColor(R.color.color_FF3939));
                }
                break;
        }
    }
}
