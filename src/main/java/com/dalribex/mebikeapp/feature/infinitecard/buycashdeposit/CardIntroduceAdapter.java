/*
 * Binds each introduction string into one row, setting it as the text of that row's introduction
 * view.
 */
package com.dalribex.mebikeapp.feature.infinitecard.buycashdeposit;

import android.content.Context;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;

import java.util.List;

//缴纳物品介绍的适配器
public class CardIntroduceAdapter extends BaseRecyclerAdapter<String>
{

    public CardIntroduceAdapter(Context context, List<String> datas, int layoutId)
    {
        super(context, datas, layoutId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<String> datas, int position)
    {
        // One string per row; the list is owned and refilled by the activity.
        holder.setText(R.id.infiniteCardIntroduceTextView, datas.get(position));
    }
}
