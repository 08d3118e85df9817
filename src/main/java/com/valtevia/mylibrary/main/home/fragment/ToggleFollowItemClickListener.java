/*
 * Follows or unfollows the author of one recommended row. Without a saved token it opens login
 * instead. Otherwise the row user's followed flag picks cancelFollow or addFollow for that uid.
 * The call runs on the io scheduler and the reply arrives on the main thread.
 * CancelFollowItemObserver or FollowItemObserver then gets this listener and uses its adapter and
 * position to update every row of that author.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.view.View;

import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ToggleFollowItemClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    /**
     * An index into the fragment's recommend list, fixed when the listener is built. Both the
     * request and the observer read the row at this index.
     */
    final int position;

    ToggleFollowItemClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String token = SpUtils.getString("token");
        if (StringUtils.isEmpty(token)) {
            AppSession.getInstance().startLogin();
        } else {
            // The flag changes only in the observer after a successful reply. A second tap before
            // then repeats the same request.
            if (adapter.fragment.recommendList.get(position).getUser().isFollowed()) {//已关注
                ServiceFactory.getNewInstance().createService(YService.class)
                        .cancelFollow(adapter.fragment.recommendList.get(position).getUser().getUid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CancelFollowItemObserver(this));
            } else {//未关注
                ServiceFactory.getNewInstance().createService(YService.class)
                        .addFollow(adapter.fragment.recommendList.get(position).getUser().getUid())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FollowItemObserver(this));
            }
        }
    }
}
