/*
 * Binds each recharge rule to a grid cell, choosing the background from the rule's clicked flag
 * and treating the last position as the custom-amount entry.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.rechargecobin;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.RechargeCobinResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class RechargeCobinAdapter extends BaseRecyclerAdapter<RechargeCobinResponse.DataBean.MiCoinRuleBean> {

    public RechargeCobinAdapter(Context context, List<RechargeCobinResponse.DataBean.MiCoinRuleBean> data, int resourceId) {
        super(context, data, resourceId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<RechargeCobinResponse.DataBean.MiCoinRuleBean> mData, int position) {
        if (mData.get(position) == null) {
            return;
        }
        holder.setText2(R.id.tvItemRechargeNum, mData.get(position).getPayCount() + "");
        holder.setText2(R.id.tvItemRechargeNumInfo, mData.get(position).getPayDesc() + "");
        // Every cell reads its custom-entry label from the last rule, so the list must be
        // non-empty whenever a row binds.
        holder.setText2(R.id.tvItemRechargeOther, mData.get(mData.size() - 1).getOtherNum() + "");
        // White is set first and replaced only for unclicked cells, so a recycled cell does not
        // keep the other state's color.
        holder.setTextColor2(R.id.tvItemRechargeOther, ResourceUtils.getColor(R.color.white_color));
        if (mData.get(position).isClicked()) {
            holder.setBackgroundResource2(R.id.llItemRechargeBaobi, R.drawable.a_radius_button_bg_unselect);
        } else {
            holder.setBackgroundResource2(R.id.llItemRechargeBaobi, R.drawable.d_radius_button_bg_select);
            holder.setTextColor2(R.id.tvItemRechargeOther, ResourceUtils.getColor(R.color.text_second_color));
        }

        holder.setVisible(R.id.tvItemRechargeDouble11, false);
        holder.setVisible(R.id.ivItemRechargeLeable, false);
        // The label shows only when isOdds equals "1"; TextUtils.equals treats a null value as not
        // equal.
        if (TextUtils.equals(mData.get(position).getIsOdds(), "1")) {
            holder.setVisible(R.id.ivItemRechargeLeable, true);
        } else {
            holder.setVisible(R.id.ivItemRechargeLeable, false);
        }

        // 自定义金额时 不显示赠送的默认文案，显示为返回该值。
        if (mData.size() - 1 == position && !mData.get(mData.size() - 1).isBack()) {
            holder.setVisible(R.id.tvItemRechargeNum, false);
            holder.setVisible(R.id.tvItemRechargeNumInfo, false);
            holder.setVisible(R.id.tvItemRechargeOther, true);
        } else {
            holder.setVisible(R.id.tvItemRechargeNum, true);
            holder.setVisible(R.id.tvItemRechargeNumInfo, true);
            holder.setVisible(R.id.tvItemRechargeOther, false);
        }

    }
}
