/*
 * Binds one user-center service entry per row: a title, an icon and an optional label. The icon
 * comes from a URL when the tag is above 100, and from a bundled drawable or mipmap for tags 1 to
 * 13 and 15. Any other tag hides the title and icon. The row layout is supplied by the caller,
 * unlike in UserCenterTopAdapter.
 */
package com.dalribex.mebikeapp.feature.usercenter;

import android.content.Context;
import android.text.TextUtils;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseRecyclerAdapter;
import com.dalribex.mebikeapp.base.BaseViewHolder;
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse;

import java.util.List;

public class UserCenterServiceAdapter extends BaseRecyclerAdapter<UserCenterResponse.DataBean.ServiceBean> {
    
    public UserCenterServiceAdapter(Context ctx, List<UserCenterResponse.DataBean.ServiceBean> datas, int layoutId) {
        super(ctx, datas, layoutId);
    }
    
    @Override
    protected void bindItem(BaseViewHolder holder, List<UserCenterResponse.DataBean.ServiceBean> datas, int position) {
        UserCenterResponse.DataBean.ServiceBean item = datas.get(position);
        // Null entries are skipped before the holder is changed.
        if(item==null){
            return;
        }

        // Both views are made visible first because a recycled holder may come from a row that the
        // default branch hid.
        holder.setVisible(R.id.itemTitleUserCenterTv, true);
        holder.setVisible(R.id.itemPicUserCenterIv, true);

        holder.setText(R.id.itemTitleUserCenterTv, item.getTitle());
        // Tags above 100 take their icon from the entry's URL. For example, tag 150 loads
        // getItemIcon, while tag 15 uses the bundled icon below.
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
                case 15:
                    holder.setImageResource(R.id.itemPicUserCenterIv, R.mipmap.icon_goodthing);
                    break;
                // Reached for tag 14, tags 16 to 100, and zero or negative tags. The title and
                // icon stay hidden, and the label hidden here is decided again after the switch.
                default:
                    holder.setVisible(R.id.itemTitleUserCenterTv, false);
                    holder.setVisible(R.id.itemPicUserCenterIv, false);
                    holder.setVisible(R.id.itemTagUserCenterIv, false);
                    break;
            }
        }

        // The label is reset to hidden for every bound row and shown only when getLabelText is
        // non-empty. So even a row hidden by the default branch shows its label if it has one.
        holder.setVisible(R.id.itemTagUserCenterIv, false);
        if (!TextUtils.isEmpty(item.getLabelText())) {
            holder.setVisible(R.id.itemTagUserCenterIv, true);
            holder.setText(R.id.itemTagUserCenterIv, item.getLabelText());
        }
    }
}
