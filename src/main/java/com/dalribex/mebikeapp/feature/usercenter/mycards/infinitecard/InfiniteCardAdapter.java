/*
 * Binds each unlimited card row. It hides all optional views, fills the balance, end-time and
 * start-time texts, then uses the card's status to pick the background and show the views that
 * status needs.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.infinitecard;

import android.content.Context;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.wollet.wolletdetail.InfiniteCardListResponse;
import com.dalribex.mebikeapp.util.ResourceUtils;

import java.util.List;

public class InfiniteCardAdapter extends BaseRecyclerAdapter<InfiniteCardListResponse.DataBean.UnlimitedCardsBean> {
    public InfiniteCardAdapter(Context mContext, List<InfiniteCardListResponse.DataBean.UnlimitedCardsBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<InfiniteCardListResponse.DataBean.UnlimitedCardsBean> datas, int position) {
        InfiniteCardListResponse.DataBean.UnlimitedCardsBean item = datas.get(position);
        if (item == null) return;
        // Rows are recycled, so every optional view is hidden first and each status case turns on
        // only what it needs.
        holder.setVisible(R.id.infiniteCardItemStartTimeBgIv, false);
        holder.setVisible(R.id.infiniteCardItemStartTimeIconIv, false);
        holder.setVisible(R.id.infiniteCardItemStartTimeStrTv, false);

        holder.setVisible(R.id.infiniteCardItemRecardTv, false);
        holder.setVisible(R.id.infiniteCardItemEndTimeTv, false);

        // The amount is joined as is, so the text shows whatever form getLastAmount returns,
        // followed by the string_cobin resource.
        holder.setText2(R.id.infiniteCardItemBalanceTv, "余额：" + item.getLastAmount() + ResourceUtils.getString(R.string.string_cobin));
        // Both time texts are filled for every row but stay hidden unless the status case below
        // shows them.
        holder.setText2(R.id.infiniteCardItemEndTimeTv, item.getEndTimeStr() + "到期");
        holder.setText2(R.id.infiniteCardItemStartTimeStrTv, item.getStartTimeStr() + "启用");
        int status = item.getStatus();
        switch (status) {
            // Status 1 shows the recard button and the end time over the regular picture.
            case 1:
                holder.setBackgroundResource2(R.id.infiniteCardItemBgIv, R.drawable.infinitecard_one);
                holder.setVisible(R.id.infiniteCardItemRecardTv, true);
                holder.setVisible(R.id.infiniteCardItemEndTimeTv, true);
                break;
            // Status 2 shows the start-time background, icon and text, and keeps the end time
            // hidden.
            case 2:
                holder.setBackgroundResource2(R.id.infiniteCardItemBgIv, R.drawable.infinitecard_one);
                holder.setVisible(R.id.infiniteCardItemStartTimeBgIv, true);
                holder.setVisible(R.id.infiniteCardItemStartTimeIconIv, true);
                holder.setVisible(R.id.infiniteCardItemStartTimeStrTv, true);
                break;
            // Status 3 uses the overtime picture and shows the recard button and the end time.
            case 3:
                holder.setBackgroundResource2(R.id.infiniteCardItemBgIv, R.drawable.pic_infinite_detail_overtime);
                holder.setVisible(R.id.infiniteCardItemRecardTv, true);
                holder.setVisible(R.id.infiniteCardItemEndTimeTv, true);
                break;
            // Any other status leaves all optional views hidden.
            default:
                break;
        }


    }
}
