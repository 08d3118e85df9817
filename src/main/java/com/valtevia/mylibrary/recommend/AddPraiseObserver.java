/*
 * Applies the server's reply to an add-praise request sent by PraiseClickListener, reaching the
 * row's holder, list item and binder through that listener. On errno 0 it marks the topic praised,
 * switches the icon, adds one to the stored count and redraws it, and on the publish page also
 * asks the binder's callback to show the add button. Any other reply, or a request error, only
 * shows a toast.
 */
package com.valtevia.mylibrary.recommend;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.main.utils.ResourcseMessage;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.utils.StringUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

class AddPraiseObserver extends CommonObserver<PublicBean> {
    final PraiseClickListener listener;

    AddPraiseObserver(PraiseClickListener listener) {
        this.listener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onNext(PublicBean obj) {
        super.onNext(obj);
        if ((obj != null) && (obj.getErrno() == 0)) {

            if (listener.binder.pageType.equals("minepublic")) {
                listener.binder.publishCallback.showAddButton();
            }


            listener.item.getTopic().setPraised(true);
            ToastUtils.getInstance().show("已点赞");
            listener.holder.setImageResource(R.id.recommenditem_collect_img, ResourcseMessage.getPraiseRes());
            // The count is raised locally instead of being fetched again: a topic at 9 is set to
            // 10 before formatCount renders it.
            listener.item.getTopic().setPraises(listener.item.getTopic().getPraises() + 1);
            listener.holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(listener.item.getTopic().getPraises())));
        } else {
            String error = "数据加载失败";
            // Uses the server message unless it is empty; a null reply or an errno of exactly 200
            // falls to the fixed text.
            if ((obj != null) && (obj.getErrno() != 200)) {
                ToastUtils.getInstance().show(TextUtils.isEmpty(obj.getErrmsg()) ? error : obj.getErrmsg());
            } else {
                ToastUtils.getInstance().show("数据加载失败");
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.getInstance().show("数据加载失败");
    }
}
