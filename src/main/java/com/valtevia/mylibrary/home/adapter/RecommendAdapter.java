/*
 * Binds each feed entry into information_itemlayout through BaseRecyclerAdapter's convert: the
 * first image as cover, then the content as title, the description, the formatted watch count and
 * the formatted time. The setter here takes an ItemClickListener, a different type from the base
 * setter's, so it overloads that setter rather than replacing it. The row click set in convert
 * replaces the base class's listener, because convert runs after that listener is attached.
 */
package com.valtevia.mylibrary.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.BaseRecyclerAdapter;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.home.bean.GetRecommendJson;
import com.valtevia.mylibrary.main.view.ItemClickListener;
import com.valtevia.mylibrary.utils.DateUtils;
import com.valtevia.mylibrary.utils.ImageLoader2;
import com.valtevia.mylibrary.utils.StringUtils;

import java.util.List;

/**
 * 资讯、经验的文章列表：封面、标题、摘要、浏览数和时间，点击交给 ItemClickListener
 */
public class RecommendAdapter extends BaseRecyclerAdapter<GetRecommendJson.RecommendData.RecommendDataList> {

    private ItemClickListener itemClickListener;

    public RecommendAdapter(Context context, List<GetRecommendJson.RecommendData.RecommendDataList> datas) {
        super(context, R.layout.information_itemlayout, datas);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(final ViewHolder holder, GetRecommendJson.RecommendData.RecommendDataList item, int position) {
        GetRecommendJson.RecommendData.RecommendDataList.Feed feed = item.getFeed();
        List<String> images = feed.getImages();
        // A feed without images passes null instead of indexing an empty list.
        ImageLoader2.loadImage((ImageView) holder.getView(R.id.information_item_img), 8,
                images == null || images.isEmpty() ? null : images.get(0), 15);
        holder.setText(R.id.information_item_title, feed.getContent());
        // Turns literal backslash-n sequences into real line breaks; a null description shows as
        // empty text.
        holder.setText(R.id.information_item_describe, feed.getDescribe() == null ? "" : feed.getDescribe().replace("\\n", "\n"));
        holder.setText(R.id.information_item_browse, StringUtils.formatCount(String.valueOf(feed.getWatches())));
        holder.setText(R.id.information_item_time, DateUtils.format(DateUtils.parse(feed.getAddtime(), "yyyy-MM-dd HH:mm:ss")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read at click time, so shifts in the list since binding are
                    // reflected.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }
}
