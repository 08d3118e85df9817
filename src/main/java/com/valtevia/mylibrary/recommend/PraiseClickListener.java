/*
 * Sends a praise or cancel-praise request for one topic row when its praise icon is tapped, or
 * opens login when no token is stored. It keeps the binder, list item and view holder captured at
 * bind time. AddPraiseObserver and CancelPraiseObserver use them to update that same row once the
 * reply arrives on the main thread.
 */
package com.valtevia.mylibrary.recommend;

import android.view.View;

import com.valtevia.mylibrary.app.AppSession;
import com.valtevia.mylibrary.adapter.base.ViewHolder;
import com.valtevia.mylibrary.main.home.bean.GetNowJson;
import com.valtevia.mylibrary.main.utils.YService;
import com.valtevia.mylibrary.net.ServiceFactory;
import com.valtevia.mylibrary.utils.SpUtils;
import com.valtevia.mylibrary.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class PraiseClickListener  implements View.OnClickListener{

     final ViewHolder holder;
     final int position;
     final GetNowJson.NowData.NowDataList item;
     final RecommendItemBinder binder;

    PraiseClickListener(RecommendItemBinder binder, GetNowJson.NowData.NowDataList item, int position, ViewHolder holder) {
        this.binder = binder;
        this.item = item;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(SpUtils.getString("token"))) {
            AppSession.getInstance().toLogin();
        } else {
            // The request follows the item's praised flag, which the observers flip only on a
            // success reply, not at tap time.
            if (item.getTopic().isPraised()) {
                // The network call runs on the io scheduler and the observer is called on the main
                // thread, where it may touch views.
                ServiceFactory.getNewInstance().createService(YService.class)
                        .cancelPraises(item.getTopic().getTid(), item.getTopic().getType()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CancelPraiseObserver(this));
            } else {
                ServiceFactory.getNewInstance().createService(YService.class)
                        .addPraises(item.getTopic().getTid(), item.getTopic().getType())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AddPraiseObserver(this));
            }
        }
    }
}
