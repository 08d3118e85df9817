/*
 * Delegate for topics with exactly three images. It reuses RecommendTwoImageDelegate's binding on
 * a layout that has a third image view, then adds the third picture.
 */
package com.valtevia.mylibrary.delegate.recommend;

import android.content.Context;
import android.widget.ImageView;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.utils.NoPublish;
import com.valtevia.mylibrary.recommend.RecommendTwoImageDelegate;
import com.valtevia.mylibrary.utils.ImageLoader2;

import java.util.ArrayList;

/**
 * 三张图的话题：与两张图的条目相同，多出第三张图
 */
public class RecommendOneImageDelegate extends RecommendTwoImageDelegate {

    public RecommendOneImageDelegate(Context context, String listType, MultiTypeAdapter adapter,
                                     ArrayList<GetNowJson.NowData.NowDataList> dataList, NoPublish noPublish) {
        super(context, listType, adapter, dataList, noPublish);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommenditem_threelayout;
    }

    @Override
    public boolean isForViewType(GetNowJson.NowData.NowDataList item, int position) {
        // Only a size of exactly 3 matches. In MultiTypeAdapter the first matching delegate wins,
        // so registration order decides between this delegate and any other that accepts the same
        // item.
        return item.getTopic().getImages().size() == 3;
    }

    @Override
    public void convert(ViewHolder holder, GetNowJson.NowData.NowDataList item, int position) {
        // The parent binds everything else first, so only the third image is added here. Index 2
        // exists because isForViewType admitted only lists of size 3.
        super.convert(holder, item, position);
        ImageLoader2.load((ImageView) holder.getView(R.id.recommenditem_imgthree), 8, item.getTopic().getImages().get(2), 15);
    }
}
