/*
 * Click handler for a row's praise icon that toggles the topic's praise on the server. It keeps
 * the delegate, item and holder of the row it was bound to. It hands itself to AddPraiseObserver
 * or CancelPraiseObserver, which read those fields to update the row once the reply arrives.
 */
package com.valtevia.mylibrary.recommend;

import android.view.View;

import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;

class PraiseClickListener implements View.OnClickListener {
    final RecommendTwoImageDelegate delegate;
    final GetNowJson.NowData.NowDataList item;
    final int position;
    final ViewHolder holder;

    PraiseClickListener(RecommendTwoImageDelegate delegate, GetNowJson.NowData.NowDataList item, int position, ViewHolder holder) {
        this.delegate = delegate;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no saved token the login prompt opens and no request is sent.
        if (StringUtils.isEmpty(SpUtils.getString("token"))) {
            AppSession.getInstance().showLogin();
        } else {
            // Picks the call from the item's current praised flag. That flag is changed only by
            // the observers on success, not here.
            if (item.getTopic().isPraised()) {
                // The request runs on the IO scheduler and the reply is delivered on the main
                // thread, which the observers need because they change views.
                ServiceFactory.getNewInstance().createService(YService.class)
                        .cancelPraises(item.getTopic().getTid(), item.getTopic().getType())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new CancelPraiseObserver(PraiseClickListener.this));
            } else {
                ServiceFactory.getNewInstance().createService(YService.class)
                        .addPraises(item.getTopic().getTid(), item.getTopic().getType())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new AddPraiseObserver(PraiseClickListener.this));
            }
        }
    }
}
