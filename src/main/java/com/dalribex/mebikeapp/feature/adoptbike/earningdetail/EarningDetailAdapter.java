/*
 * Binds one balance change record to a row: the title text, a signed amount, the change time and
 * the balance after the change. The change type decides the amount's prefix and colour.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningdetail;

import android.content.Context;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningDetailRespinse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

class EarningDetailAdapter extends BaseRecyclerAdapter<EarningDetailRespinse.DataBean.BalanceLogListBean> {
    public EarningDetailAdapter(Context context, List<EarningDetailRespinse.DataBean.BalanceLogListBean> datas, int itemViewResId) {
        super(context, datas, itemViewResId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<EarningDetailRespinse.DataBean.BalanceLogListBean> datas, int position) {
        EarningDetailRespinse.DataBean.BalanceLogListBean data = datas.get(position);
        if (data == null) {
            return;
        }
        String des = "";
        // Types 1 and 2 get a "+" prefix and color_FF5B39, so an amount of 12.5 shows as "+12.5".
        // Type 3, the only type EarningDetailActivity opens on tap, shows the amount with no
        // prefix in color_26C319. Any other type keeps des empty, so its amount text is blank.
        switch (data.getChangeType()){
            case 1:

                des = "+" + data.getChangeAmount();
                holder.setTextColor2(R.id.earningDetailItemDesTv, ResourceUtils.getColor(R.color.color_FF5B39));
                break;
            case 2:

                des = "+" + data.getChangeAmount();
                holder.setTextColor2(R.id.earningDetailItemDesTv, ResourceUtils.getColor(R.color.color_FF5B39));
                break;
            case 3:

                des = "" + data.getChangeAmount();
                holder.setTextColor2(R.id.earningDetailItemDesTv, ResourceUtils.getColor(R.color.color_26C319));
                break;
            default:
                holder.setTextColor2(R.id.earningDetailItemDesTv, ResourceUtils.getColor(R.color.color_FF5B39));
                break;
        }



        holder.setText2(R.id.earningDetailItemTitleTv, data.getChangeTypeText());
        holder.setText2(R.id.earningDetailItemDesTv, des);
        holder.setText2(R.id.earningDetailItemTimeTv, data.getChangeTime());
        // The change amount is concatenated as it comes, but the running balance goes through
        // ResourceUtils.formatAmount.
        holder.setText2(R.id.earningDetailItemAllTv, ResourceUtils.formatAmount(data.getCurrentAmount()));
    }
}
