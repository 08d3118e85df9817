/*
 * Binds each card product to a list row, showing the card amount, price and description, with a
 * highlighted border on any product whose select flag is set; the activity's click handler changes
 * those flags and then redraws the list.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycard;

import android.content.Context;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.infinite.BuyInfiniteCardInfoResponse;

import java.util.List;

public class InfiniteCardProductAdapter extends BaseRecyclerAdapter<BuyInfiniteCardInfoResponse.DataBean.UnlimitedCardProductsBean> {
    public InfiniteCardProductAdapter(Context context, List<BuyInfiniteCardInfoResponse.DataBean.UnlimitedCardProductsBean> dataSet, int layoutResId) {
        super(context, dataSet, layoutResId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<BuyInfiniteCardInfoResponse.DataBean.UnlimitedCardProductsBean> dataSet, int position) {
        BuyInfiniteCardInfoResponse.DataBean.UnlimitedCardProductsBean bean = dataSet.get(position);
        // Selected items get the main-color border and the rest the third-color one, so the
        // adapter must be notified after flags change.
        holder.setBackgroundResource2(R.id.backgroundImageView, bean.isSelect()?
                R.drawable.radius_main_color_storke_bg: R.drawable.radius_third_color_storke_bg);
        holder.setText2(R.id.contentTextView, bean.getCardAmount() + "蜜币");
        holder.setText2(R.id.amountTextView, bean.getAmount() + "元");
        holder.setVisible(R.id.amountTextView, true);
        holder.setText2(R.id.introduceTextView, bean.getDesr());
        // Uniform auto-size shrinks long descriptions to fit the view instead of clipping them,
        // and it is reapplied on every bind.
        TextViewCompat.setAutoSizeTextTypeWithDefaults((TextView) holder.findView(R.id.introduceTextView), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
