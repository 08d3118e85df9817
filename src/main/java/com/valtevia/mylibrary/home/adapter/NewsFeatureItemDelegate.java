/*
 * Binds every row after the header of the feature list, showing the feed's first image and using
 * its content text as the title.
 */
package com.valtevia.mylibrary.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.base.ItemViewDelegate;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.home.bean.GetRecommendJson;
import com.valtevia.mylibrary.utils.ImageLoader2;

public class NewsFeatureItemDelegate implements ItemViewDelegate<GetRecommendJson.RecommendData.RecommendDataList> {
    private Context context;

    public NewsFeatureItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.newsfeature_item;
    }

    @Override
    public void convert(ViewHolder holder, GetRecommendJson.RecommendData.RecommendDataList item, int position) {
        //设置数据
        ImageLoader2.displayImage((ImageView) holder.getView(R.id.newsfeature_img),0,item.getFeed().getImages().isEmpty() ? null : item.getFeed().getImages().get(0),15);
        holder.setText(R.id.newsfeature_title,item.getFeed().getContent());
    }

    @Override
    public boolean isForViewType(GetRecommendJson.RecommendData.RecommendDataList o, int position) {
        // This test is the complement of the header delegate's position==0, so each position
        // matches exactly one of the two delegates.
        return position!=0;
    }
}
