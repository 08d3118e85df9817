/*
 * Toggles the praise on one news-type row of the recommend list. A click with no saved token opens
 * login instead. Otherwise the row's praised flag picks either a cancel request or an add request
 * for the row's relateid. The call runs on the io scheduler and the reply is observed on the main
 * thread, so the observer may touch views. The observer receives this listener and reads its
 * adapter, position and holder.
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

class PraiseZixunClickListener implements View.OnClickListener {

    final RecommendAdapter adapter;
    final int position;
    /**
     * Holds the row bound when the listener was made. The observers redraw the praise icon and
     * count through it.
     */
    final ViewHolder holder;

    PraiseZixunClickListener(RecommendAdapter adapter, int position, ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String token = SpUtils.getString("token");
        if (StringUtils.isEmpty(token)) {
            AppSession.getInstance().startLogin();
        } else {
            // The flag is only changed by the observer after a successful reply. A tap made before
            // that reply sends the same request again.
            if (adapter.fragment.recommendList.get(position).getFeed().isPraised()) {
                ServiceFactory.getNewInstance().createService(YService.class)
                        .cancelPraises(adapter.fragment.recommendList.get(position).getFeed().getRelateid(), 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CancelPraiseZixunObserver(this));
            } else {
                ServiceFactory.getNewInstance().createService(YService.class)
                        .addPraises(adapter.fragment.recommendList.get(position).getFeed().getRelateid(), 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PraiseZixunObserver(this));
            }
        }
    }
}
