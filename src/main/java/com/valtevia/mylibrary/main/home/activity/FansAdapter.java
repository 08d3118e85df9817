/*
 * Binds each fan row: it loads the avatar, shows the nickname, hides the signature line and labels
 * the follow button by the user's followed flag. Row data is read from the activity's users list
 * at the holder position, not from the bound bean, so that list and the adapter's data must be the
 * same list in the same order. Each bind attaches a new FollowClickListener carrying the position
 * and holder, which the click and request callbacks later use to update that same row.
 */
package com.valtevia.mylibrary.main.home.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.adapter.BaseRecyclerAdapter;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.utils.ResourcseMessage;
import com.valtevia.mylibrary.utils.ImageLoader;

import java.util.List;

class FansAdapter extends BaseRecyclerAdapter {
    /**
     * Owning screen; supplies the users list, the resources and the context used for image
     * loading.
     */
    final NewMineFansActivity activity;

    FansAdapter(NewMineFansActivity activity, Context context, int layoutId, List<?> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, Object bean, int holderPosition) {
        ImageLoader.loadImage(activity,activity.users.get(holderPosition).getAvatar(),
                (ImageView) holder.getView(R.id.newminefollow_item_headericon), 1);
        holder.setText(R.id.newminefollow_item_nickname,activity.users.get(holderPosition).getNickname());
        holder.setVisible(R.id.newminefollow_item_signature, View.GONE);
        if(activity.users.get(holderPosition).isFollowed()){
            holder.setText(R.id.newminefollow_item_follow,"聊天");
            holder.setTextColor(R.id.newminefollow_item_follow, activity.getResources().getColor(ResourcseMessage.getFontColor()));
            holder.setBackgroundRes( R.id.newminefollow_item_follow,ResourcseMessage.getFollowBackground());

        }else {
            holder.setText(R.id.newminefollow_item_follow,"关注");
            holder.setTextColor(R.id.newminefollow_item_follow, activity.getResources().getColor(ResourcseMessage.getFontColor()));
            holder.setBackgroundRes( R.id.newminefollow_item_follow,ResourcseMessage.getFollowBackground());
        }

        holder.setOnClickListener(R.id.newminefollow_item_follow,new FollowClickListener(this,holderPosition,holder));
    }


}
