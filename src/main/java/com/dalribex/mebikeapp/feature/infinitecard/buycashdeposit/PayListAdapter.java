/*
 * Renders each pay item as a card: the border marks the selected item, and the texts depend on the
 * item's status and list type. Status 1 shows a badge text and hides the unit view. Status 0 shows
 * a unit beside the title and hides the badge.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit;

import android.content.Context;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.infinite.CashDepositResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class PayListAdapter extends BaseRecyclerAdapter<CashDepositResponse.DataBean.PayListBean>
{

    public PayListAdapter(Context context, List<CashDepositResponse.DataBean.PayListBean> datas, int layoutId)
    {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<CashDepositResponse.DataBean.PayListBean> datas, int position)
    {
        final CashDepositResponse.DataBean.PayListBean item = datas.get(position);
        //设置条目背景
        holder.setBackgroundResource(R.id.backgroundImageView, item.isSelect() ? R.drawable.radius_main_color_storke_bg : R.drawable
                .radius_third_color_storke_bg);

        // Combinations other than status 0 or 1 with list type 0 or 1 set no texts, so a recycled
        // row keeps the previous item's content.
        if (item.getStatus() == 1)
        {
            if (item.getListType() == 0)
            {
                //物品名
                holder.setText(R.id.contentTextView, item.getTitle() + "元");
                //物品介绍
                holder.setText(R.id.introduceTextView, item.getDesc());

                //已缴纳
                holder.setVisible(R.id.buyConditionTextView, true);
                holder.setVisible(R.id.unitTextView, false);
                holder.setText(R.id.buyConditionTextView, "已缴纳");
            } else if (item.getListType() == 1)
            {
                //米币充值
                holder.setText(R.id.contentTextView, ResourceUtils.getString(R.string.string_cobin_recharge));
                holder.setText(R.id.introduceTextView, item.getDesc());
                holder.setVisible(R.id.unitTextView, false);
                holder.setVisible(R.id.buyConditionTextView, true);
                holder.setText(R.id.buyConditionTextView, "已满足");
            }
        } else if (item.getStatus() == 0)
        {
            //还需缴纳
            if (item.getListType() == 0)
            {
                // Here the unit is a separate view instead, e.g. "99" beside "元现金".
                holder.setText(R.id.contentTextView, item.getTitle());
                holder.setText(R.id.unitTextView, "元现金");
                holder.setVisible(R.id.unitTextView, true);
                holder.setText(R.id.introduceTextView, item.getDesc());
                holder.setVisible(R.id.buyConditionTextView, false);
            } else if (item.getListType() == 1)
            {
                //米币充值
                holder.setText(R.id.contentTextView, item.getTitle());
                holder.setText(R.id.unitTextView, ResourceUtils.getString(R.string.string_cobin_remain));
                holder.setVisible(R.id.unitTextView, true);
                holder.setText(R.id.introduceTextView, item.getDesc());
                holder.setVisible(R.id.buyConditionTextView, false);
            }

        }
        TextView introduceTextView = (TextView) holder.findView(R.id.introduceTextView);
        // The introduction text auto-sizes uniformly with the default limits, applied on every
        // bind.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(introduceTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
