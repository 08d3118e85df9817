/*
 * Handles a tap on a fan row's follow button. For a user already followed it opens a private chat,
 * first connecting through the activity's startChat when the messaging client reports
 * DISCONNECTED. Otherwise it sends the follow request on an io thread and hands the reply, on the
 * main thread, to a FollowObserver that updates this listener's row.
 */
package com.valtevia.mylibrary.main.home.activity;

import android.view.View;

import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

class FollowClickListener implements View.OnClickListener {
    final FansAdapter adapter;
    final int position;
    final ViewHolder holder;

    FollowClickListener(FansAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if(adapter.activity.users.get(position).isFollowed()){
            //调用融云进行聊天
            if(RongIM.getInstance().getRongIMClient().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED){
                adapter.activity.startChat(adapter.activity.users.get(position).getUid(),adapter.activity.users.get(position).getNickname());
            }else {
                RongIM.getInstance().startPrivateChat(adapter.activity, String.valueOf(adapter.activity.users.get(position).getUid()), adapter.activity.users.get(position).getNickname());
            }

        }else {
            //调用接口进行关注
            ServiceFactory.getNewInstance().createService(YService.class).addFollow( adapter.activity.users.get(position).getUid()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowObserver(this));
        }
    }
}
