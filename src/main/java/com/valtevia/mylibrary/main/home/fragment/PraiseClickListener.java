/*
 * Toggles a praise for one recommended feed item when tapped, or sends the user to login when no
 * token is stored. The network call runs on an IO thread, and its result arrives on the main
 * thread at an observer that is given this listener. That lets the observer reach the same
 * adapter, position and view holder to update the row.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.view.View;

import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class PraiseClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    final int position;
    final ViewHolder holder;

    PraiseClickListener(RecommendAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // An empty stored token is treated as logged out, so no request is sent.
        if (StringUtils.isEmpty(SpUtils.getString("token"))) {
            AppSession.getInstance().goLogin();
        } else {
            // The feed is looked up by index when the tap happens, and its current isPraised flag
            // picks cancel or add.
            if (adapter.fragment.items.get(position).getFeed().isPraised()) {//已经点赞过,取消点赞
                ServiceFactory.getNewInstance().createService(YService.class)
                        .cancelPraises(adapter.fragment.items.get(position).getFeed().getRelateid(), 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CancelPraiseItemObserver(this));

            } else {//未点赞过,点赞
                ServiceFactory.getNewInstance().createService(YService.class)
                        .addPraises(adapter.fragment.items.get(position).getFeed().getRelateid(), 0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PraisePostObserver(this));
            }

        }
    }
}
