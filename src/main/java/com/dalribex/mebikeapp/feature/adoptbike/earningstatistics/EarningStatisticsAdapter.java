/*
 * Binds one day's profit record to a row, with the day on the left and, on the right, the profit
 * field picked by profitType. The activity sets profitType to its own type on each refresh before
 * notifying, so the rows match the header.
 */
package com.dalribex.mebikeapp.feature.adoptbike.earningstatistics;

import android.content.Context;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.adoptbike.EarningStatisticsResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class EarningStatisticsAdapter extends BaseRecyclerAdapter<EarningStatisticsResponse.DataBean.UserDayProfitEntitiesBean> {
    /**
     * Starts at 1, the same default the activity uses when no extra is given.
     */
    private int profitType=1;
    public EarningStatisticsAdapter(Context context, List<EarningStatisticsResponse.DataBean.UserDayProfitEntitiesBean> datas, int itemViewResId) {
        super(context, datas, itemViewResId);
    }

    public void setProfitType(int type){

        profitType=type;

    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<EarningStatisticsResponse.DataBean.UserDayProfitEntitiesBean> datas, int position) {
        EarningStatisticsResponse.DataBean.UserDayProfitEntitiesBean data = datas.get(position);
        if (data == null) {
            return;
        }
        holder.setText2(R.id.earningStatisticsItemLeftTv, data.getProfitTimeStr());


        // Type 1 shows profitAmount and type 2 shows shareProfitAmount, both with a "￥" prefix.
        // Type 3 shows profitMiCoin and type 4 shows shareProfitMiCoin as bare formatted numbers.
        // Any other type leaves the right text unset.
        switch (profitType){
            case 1:
                holder.setText2(R.id.earningStatisticsItemRightTv,"￥"+ResourceUtils.formatAmount(data.getProfitAmount()));
                break;
            case 2:
                holder.setText2(R.id.earningStatisticsItemRightTv,"￥"+ResourceUtils.formatAmount(data.getShareProfitAmount()));
                break;
            case 3:
                holder.setText2(R.id.earningStatisticsItemRightTv,ResourceUtils.formatAmount(data.getProfitMiCoin()));
                break;
            case 4:
                holder.setText2(R.id.earningStatisticsItemRightTv,ResourceUtils.formatAmount(data.getShareProfitMiCoin()));
                break;
            default:
                break;
        }
    }
}
