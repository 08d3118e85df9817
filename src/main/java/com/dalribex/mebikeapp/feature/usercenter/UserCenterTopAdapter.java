/*
 * Binds the top strip of user-center entries, each a title and an icon, into the fixed
 * item_usercenter_top layout. Tags map as in UserCenterServiceAdapter, except that tag 15 has no
 * icon here and there is no label view, so an entry with tag 15 is hidden in this list. Each row
 * is bound only from its own entry's fields; nothing is shared between rows.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.content.Context;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse;

import java.util.List;

public class UserCenterTopAdapter extends BaseRecyclerAdapter<UserCenterResponse.DataBean.ServiceBean> {
    /**
     * The layout is fixed here, so callers pass only the context and the list.
     */
    public UserCenterTopAdapter(Context ctx, List<UserCenterResponse.DataBean.ServiceBean> datas) {
        super(ctx, datas, R.layout.item_usercenter_top);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, List<UserCenterResponse.DataBean.ServiceBean> datas, int position) {
        UserCenterResponse.DataBean.ServiceBean item = datas.get(position);
        // Null entries return before the holder is touched.
        if(item==null){
            return;
        }
        // Visibility is restored here, so a row once hidden by an unknown tag shows again
        // after recycling.
        holder.setVisible(R.id.itemTitleUserCenterTv, true);
        holder.setVisible(R.id.itemPicUserCenterIv, true);
        holder.setText(R.id.itemTitleUserCenterTv, item.getTitle());
        // Tags above 100 load the icon URL from getItemIcon; tags 1 to 13 pick a bundled drawable
        // or mipmap resource.
        if (item.getTag() > 100) {
            holder.loadImageUrl(R.id.itemPicUserCenterIv, item.getItemIcon());
        } else {
            switch (item.getTag()) {
                case 1:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.drawable.icon_infinite_card);
                    break;
                case 2:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.drawable.icon_wollet);
                    break;
                case 3:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.drawable.icon_mycard);
                    break;
                case 4:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.drawable.icon_order_list);
                    break;
                case 5:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.drawable.icon_invite_friend);
                    break;
                case 6:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.drawable.icon_free_deposite_card);
                    break;
                case 7:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.drawable.icon_moreservice);
                    break;
                case 8:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.drawable.icon_join);
                    break;
                case 9:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.drawable.ico_pmall);
                    break;
                case 10:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.mipmap.icon_card_shop);
                    break;
                case 11:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.mipmap.icon_family_account);
                    break;
                case 12:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.mipmap.icon_agency);
                    break;
                case 13:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.mipmap.icon_service_call);
                    break;
                // Catches tags 14 to 100, including 15, plus zero and negative tags, and hides the
                // title and icon views.
                default:
                    holder.setVisible(R.id.itemTitleUserCenterTv, false);
                    holder.setVisible(R.id.itemPicUserCenterIv, false);
                    break;
            }
        }
    }
}
