/*
 * Click handler for a row's praise icon. It picks between adding and cancelling a praise from the
 * item's current praised flag, then sends the matching request. The request runs on the RxJava io
 * scheduler and its result arrives on the Android main thread. There it goes to PraiseAddObserver
 * or PraiseCancelObserver, which read this listener's fields to change the list and repaint the
 * row.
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

/**
 * A new instance is made on each bind, so it always refers to the item and holder of the latest
 * convert call for that row.
 */
class PraiseClickListener implements View.OnClickListener {
    /**
     * Package-private so the observers can reach the delegate's source, dataList, adapter and
     * publishCallback.
     */
    final RecommendItemDelegate delegate;
    final GetNowJson.NowData.NowDataList item;
    /**
     * This is the position at bind time; the cancel observer removes the item itself, as the list
     * may have changed since.
     */
    final int position;
    /**
     * The observers write the new icon and count into this holder when the reply arrives.
     */
    final ViewHolder holder;

    PraiseClickListener(RecommendItemDelegate delegate, GetNowJson.NowData.NowDataList item, int position, ViewHolder holder) {
        this.delegate = delegate;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // An empty stored token means nobody is signed in. Login starts and no request is sent, so
        // the praised state stays as it was.
        if (StringUtils.isEmpty(SpUtils.getString("token"))) {
            AppSession.getInstance().startLogin();
        } else {

            //判断是点赞还是取消点赞
            if (item.getTopic().isPraised()) {
                //取消点赞
                ServiceFactory.getNewInstance().createService(YService.class)
                        .cancelPraises(item.getTopic().getTid(), item.getTopic().getType())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new PraiseCancelObserver(this));
            } else {

                //点赞
                ServiceFactory.getNewInstance().createService(YService.class)
                        .addPraises(item.getTopic().getTid(), item.getTopic().getType())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new PraiseAddObserver(this));
            }
        }
    }
}
