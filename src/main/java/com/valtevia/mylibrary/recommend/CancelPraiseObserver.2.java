/*
 * Handles the server reply to a cancel-praise request from PraiseClickListener, using that
 * listener's delegate, item and holder. On success in the "minecollect" list the row is dropped
 * from the shared list and the adapter redraws. In any other list the topic is marked unpraised,
 * its count drops by one and the bound holder's icon and counter are repainted. A failed reply or
 * a stream error only shows a toast.
 */
package com.valtevia.mylibrary.recommend;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.utils.StringUtils;
import com.valtevia.mylibrary.utils.ToastUtils;

class CancelPraiseObserver extends CommonObserver<PublicBean> {
    final PraiseClickListener listener;

    CancelPraiseObserver(PraiseClickListener listener) {
        this.listener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onNext(PublicBean publicBean) {
        super.onNext(publicBean);
        if (publicBean != null && publicBean.getErrno() == 0) {
            if (listener.delegate.listType.equals("minecollect")) {
                ToastUtils.getInstance().show("已取消点赞");
                // Removes the bound item itself, so a list changed since bind time still loses the
                // right row.
                listener.delegate.dataList.remove(listener.item);
                // When the collection list becomes empty, noPublish is switched to its
                // empty-collection state before the add button is shown.
                if (listener.delegate.dataList.size() == 0) {
                    listener.delegate.noPublish.isCollect();
                }
                listener.delegate.noPublish.showAddButton();
                // Refreshes the whole data set, so every visible row is rebound after the removal.
                listener.delegate.adapter.notifyDataSetChanged();
            } else {
                if (listener.delegate.listType.equals("minepublic")) {
                    listener.delegate.noPublish.showAddButton();
                }
                listener.item.getTopic().setPraised(false);
                ToastUtils.getInstance().show("已取消点赞");
                listener.holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.nopraise);
                // Lowers the stored count, e.g. 5 becomes 4, so that the label and any later
                // rebind agree.
                listener.item.getTopic().setPraises(listener.item.getTopic().getPraises() - 1);
                listener.holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(listener.item.getTopic().getPraises())));
            }
        } else {
            String errorMsg = "数据加载失败";
            // Same rule as for adding: an errno other than 200 shows errmsg or the fallback, and a
            // null bean or errno 200 shows the fallback.
            if (publicBean != null && publicBean.getErrno() != 200) {
                ToastUtils.getInstance().show(!TextUtils.isEmpty(publicBean.getErrmsg()) ? publicBean.getErrmsg() : errorMsg);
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
