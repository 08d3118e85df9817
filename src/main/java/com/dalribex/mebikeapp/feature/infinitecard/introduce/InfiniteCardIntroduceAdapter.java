/*
 * Recycler adapter that shows each string of the shared detail list as one row in
 * infiniteCardIntroduceTextView.
 */
package com.dalribex.mebikeapp.feature.infinitecard.introduce;

import android.content.Context;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;

import java.util.List;

public class InfiniteCardIntroduceAdapter extends BaseRecyclerAdapter<String> {

    public InfiniteCardIntroduceAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * item is the whole list rather than a single entry, so the row's text is taken by position.
     */
    @Override
    protected void bindItem(BaseViewHolder helper, List<String> item, int position) {

        helper.setText2(R.id.infiniteCardIntroduceTextView, item.get(position));

    }
}
