/*
 * Binds each advertisement row of a RecyclerView to its image, loaded from the item's image URL.
 */
package com.dalribex.mebikeapp.feature.events;

import android.content.Context;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.AdvertisementData;

import java.util.List;

public class AdvertisementAdapter extends BaseRecyclerAdapter<AdvertisementData> {

    public AdvertisementAdapter(Context context, List<AdvertisementData> data, int itemResId) {
        super(context,data,itemResId);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<AdvertisementData> datas,int postion) {
        // Only the image is bound for the item at postion, with the pic_holder_activitycenter
        // drawable also handed to loadImage.
        holder.loadImage(R.id.event_adapter_holder_img,datas.get(postion).getImgUrl(),R.drawable.pic_holder_activitycenter);
    }
}
