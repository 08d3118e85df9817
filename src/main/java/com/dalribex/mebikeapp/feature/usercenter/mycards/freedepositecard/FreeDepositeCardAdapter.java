/*
 * Binds each free-deposit card row of the list. It shows or hides the renew button, picks the card
 * picture from the expiry flag, and fills the end-time line. When the server sends both a
 * substring and a color, that substring of the line is colored. The renew button is registered as
 * a child click that carries the row position.
 */
package com.dalribex.mebikeapp.feature.usercenter.mycards.freedepositecard;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.FreeDepositeCardResponse;

import java.util.List;

public class FreeDepositeCardAdapter extends BaseRecyclerAdapter<FreeDepositeCardResponse.DataBean.DepositCardBean> {
    public FreeDepositeCardAdapter(Context mContext, List<FreeDepositeCardResponse.DataBean.DepositCardBean> datas, int layoutId) {
        super(mContext, datas, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<FreeDepositeCardResponse.DataBean.DepositCardBean> datas, int position) {
        FreeDepositeCardResponse.DataBean.DepositCardBean item = datas.get(position);
        // A null entry returns before any view is touched, so the row keeps what it showed when it
        // was last bound.
        if (item == null) return;
        // Both branches set visibility because rows are recycled. An isOpen of 1 shows the renew
        // button, and any other value hides it.
        if (item.getIsOpen() == 1) {
            holder.setVisible(R.id.renewDepositeCardTv, true);
        } else {
            holder.setVisible(R.id.renewDepositeCardTv, false);
        }
        // An isExpire of 0 picks the normal card picture; any other value picks the expired one.
        if (item.getIsExpire() == 0) {          //未过期
            holder.setImageResource2(R.id.mainBgFreeDepositeCardIv, R.drawable.pic_free_deposite_card);
        } else {          //过期
            holder.setImageResource2(R.id.mainBgFreeDepositeCardIv, R.drawable.pic_free_deposite_card_over);
        }

        if (item.getEndTimeStr() != null) {
            // Coloring needs both the value to highlight and a color. Without either, the content
            // is shown as plain text.
            if (item.getEndTimeStr().getValue() != null && item.getEndTimeStr().getColor() != null) {  //可以做替换
                if (item.getEndTimeStr().getContent().contains(item.getEndTimeStr().getValue())) {
                    try {
                        SpannableString spanString1 = new SpannableString(item.getEndTimeStr().getContent());
                        // Only the first occurrence is colored. For example, content "Expires in 3
                        // days" with value "3 days" gives startIndex 11 and a span from 11 to 17.
                        int startIndex = item.getEndTimeStr().getContent().indexOf(item.getEndTimeStr().getValue());
                        spanString1.setSpan(new ForegroundColorSpan(Color.parseColor(item.getEndTimeStr().getColor())), startIndex, startIndex + item.getEndTimeStr().getValue().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.setSpannableText(R.id.overtimeDepositeCardTv, spanString1);
                    } catch (Exception e) {
                        holder.setText2(R.id.overtimeDepositeCardTv, item.getEndTimeStr().getContent());
                        e.printStackTrace();
                    }

                } else {  //不可以做替换
                    holder.setText2(R.id.overtimeDepositeCardTv, item.getEndTimeStr().getContent());
                }
            } else {
                holder.setText2(R.id.overtimeDepositeCardTv, item.getEndTimeStr().getContent());
            }


        }
        // This runs on every bind, so the click carries this row's current position.
        holder.setOnChildClick(this, R.id.renewDepositeCardTv, position);
    }
}
