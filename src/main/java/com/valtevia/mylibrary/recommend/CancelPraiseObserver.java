/*
 * Applies the server's reply to a cancel-praise request sent by PraiseClickListener, working on
 * the row through that listener's holder, item and binder. On success the collection page drops
 * the item from the binder's shared list and refreshes the whole adapter. Other pages clear the
 * praised flag, restore the unpraised icon and lower the count in place. Failed replies and
 * request errors only show a toast.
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

class CancelPraiseObserver  extends CommonObserver<PublicBean> {
    final PraiseClickListener listener;

    CancelPraiseObserver(PraiseClickListener listener) {
        this.listener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onNext(PublicBean obj) {
        super.onNext(obj);
        // Only errno 0 counts as success; a null reply goes to the error branch.
        if ((obj != null) && (obj.getErrno() == 0)) {
            // In the collection page the unpraised item leaves the list
            if (listener.binder.pageType.equals("minecollect")) {
                ToastUtils.getInstance().show("已取消点赞");
                // Removes the bound item itself, so a list changed since bind time still loses
                // the right entry.
                listener.binder.items.remove(listener.item);
                // An emptied list also triggers isCollect, and showAddButton follows in both
                // cases.
                if (listener.binder.items.size() == 0) {
                    listener.binder.publishCallback.isCollect();
                }
                listener.binder.publishCallback.showAddButton();
                // The whole list is re-read, since the removal can shift every later row.
                listener.binder.adapter.notifyDataSetChanged();
            } else {
                if (listener.binder.pageType.equals("minepublic")) {
                    listener.binder.publishCallback.showAddButton();
                }


                listener.item.getTopic().setPraised(false);
                ToastUtils.getInstance().show("已取消点赞");
                listener.holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.nopraise);
                // Lowered from the cached count, so 10 shows as 9 without another request.
                listener.item.getTopic().setPraises(listener.item.getTopic().getPraises() - 1);
                listener.holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(listener.item.getTopic().getPraises())));

            }
        } else {
            String error = "数据加载失败";
            // Uses the server message unless it is empty; a null reply or an errno of exactly 200
            // shows the fixed text instead.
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
