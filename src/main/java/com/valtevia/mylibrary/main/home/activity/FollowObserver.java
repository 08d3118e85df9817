/*
 * Handles the reply to one row's follow request. On errno 0 it marks the user followed, switches
 * the row's button to the chat label and broadcasts a "dataRefresh" intent so that registered
 * receivers, the fans activity among them, update their copy of that user. Any other reply, or an
 * error, only shows a toast.
 */
package com.valtevia.mylibrary.main.home.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.main.utils.ResourcseMessage;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.utils.ToastUtils;

class FollowObserver extends CommonObserver<PublicBean> {
    final FollowClickListener listener;

    FollowObserver(FollowClickListener listener) {
        this.listener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onNext(PublicBean bean) {
        super.onNext(bean);
        if (bean != null && bean.getErrno() == 0) {
            // The flag is set before the broadcast, so the activity's own receiver finds this user
            // already followed and sets the same value again.
            listener.adapter.activity.users.get(listener.position).setFollowed(true);
            ToastUtils.getInstance().showToast("已关注");

            listener.holder.setText(R.id.newminefollow_item_follow,"聊天");
            listener.holder.setTextColor(R.id.newminefollow_item_follow, listener.adapter.activity.getResources().getColor(ResourcseMessage.getFontColor()));
            listener.holder.setBackgroundRes( R.id.newminefollow_item_follow,ResourcseMessage.getFollowBackground());
            Intent intent1 = new Intent("dataRefresh");
            intent1.putExtra("index", "follow");
            intent1.putExtra("id",listener.adapter.activity.users.get(listener.position).getUid());
            intent1.putExtra("isFollow",true);
            listener.adapter.activity.sendBroadcast(intent1);
        } else {
            // A null reply, or a reply with errno 200, gets the generic failure text instead of
            // the server's errmsg.
            if ((bean != null && bean.getErrno() != 200)) {
                String msg = TextUtils.isEmpty(bean.getErrmsg()) ? "数据加载失败" : bean.getErrmsg();
                ToastUtils.getInstance().showToast(msg);
            } else {
                ToastUtils.getInstance().showToast("数据加载失败");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.getInstance().showToast("数据加载失败");
    }
}
