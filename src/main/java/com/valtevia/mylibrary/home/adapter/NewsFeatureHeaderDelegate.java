/*
 * Draws the first row of a multi-type feature list as a header. The cover image and title come
 * from static fields of NewsFeatureActivity. The article count is the adapter's item count minus
 * this header row.
 */
package com.valtevia.mylibrary.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.MultiTypeAdapter;
import com.valtevia.mylibrary.adapter.base.ItemViewDelegate;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.home.activity.NewsFeatureActivity;
import com.valtevia.mylibrary.main.home.bean.GetRecommendJson;
import com.valtevia.mylibrary.utils.ImageLoader2;

public class NewsFeatureHeaderDelegate implements ItemViewDelegate<GetRecommendJson.RecommendData.RecommendDataList> {

    private Context context;
    private MultiTypeAdapter adapter;

    public NewsFeatureHeaderDelegate(Context context, MultiTypeAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.newsfeatureheader;
    }

    @Override
    public void convert(ViewHolder holder, GetRecommendJson.RecommendData.RecommendDataList item, int position) {
        //设置数据
        ImageLoader2.displayImage((ImageView) holder.getView(R.id.newsfeature_header_img),0, NewsFeatureActivity.coverImage,15);
        // Example: an adapter holding 6 items shows a count of 5, because the header itself is one
        // of the 6.
        holder.setText(R.id.newsfeature_header_title,NewsFeatureActivity.featureTitle + " · " + (adapter.getItemCount()-1) + "篇");
        holder.setText(R.id.newsfeature_header_count,"共"+(adapter.getItemCount()-1)+"篇内容");
    }

    @Override
    public boolean isForViewType(GetRecommendJson.RecommendData.RecommendDataList o, int position) {
        // Only position 0 is the header; NewsFeatureItemDelegate takes every other position.
        return position==0;
    }
}
