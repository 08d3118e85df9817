/*
 * Handles the server reply to an add-praise request sent by PraiseClickListener, and reads that
 * listener's delegate, item and holder fields. On success it marks the topic praised, raises the
 * local count and repaints the row's icon and count through the stored holder, without reloading
 * the list. On failure it only shows a toast.
 */
package com.valtevia.mylibrary.recommend;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.utils.ToastUtils;

class PraiseAddObserver extends CommonObserver<PublicBean> {
    final PraiseClickListener clickListener;

    PraiseAddObserver(PraiseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onNext(PublicBean publicBean) {
        super.onNext(publicBean);
        // Only errno 0 counts as success. The count shown afterwards is the local value plus one,
        // so a row showing 12 then shows 13.
        if (publicBean != null && publicBean.getErrno() == 0) {
            //来源个人发布的话刷新发布
            if (clickListener.delegate.source.equals("minepublic")) {
                // On the user's own-posts page the add button is refreshed too. The three-argument
                // delegate constructor leaves source empty, so this call never reaches its null
                // publishCallback.
                clickListener.delegate.publishCallback.showAddButton();
            }
            clickListener.item.getTopic().setPraised(true);
            ToastUtils.getInstance().showToast("已点赞");
            clickListener.holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.praise);
            clickListener.item.getTopic().setPraises(clickListener.item.getTopic().getPraises() + 1);
            clickListener.holder.setText(R.id.recommenditem_collect, String.valueOf(clickListener.item.getTopic().getPraises()));
        } else {
            // A null reply or errno 200 gets the generic failure text. Any other nonzero errno
            // shows the server's errmsg when it is non-empty.
            if (publicBean != null && publicBean.getErrno() != 200) {
                ToastUtils.getInstance().showToast(!TextUtils.isEmpty(publicBean.getErrmsg()) ? publicBean.getErrmsg() : "数据加载失败");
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
