/*
 * Applies the result of an add-praise request to one feed row. On success it marks the feed
 * praised, raises its count and refreshes the icon and number in the held view holder; otherwise
 * it shows a toast.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.main.utils.ResourcseMessage;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.utils.ToastUtils;

class PraisePostObserver extends CommonObserver<PublicBean> {
    final PraiseClickListener listener;

    PraisePostObserver(PraiseClickListener listener) {
        this.listener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onNext(PublicBean recommendJson) {
        super.onNext(recommendJson);
        // Only errno 0 counts as success. The row is then updated locally without refetching, e.g.
        // a count of 4 becomes 5 and the label shows "5".
        if (recommendJson != null && recommendJson.getErrno() == 0) {
            listener.adapter.fragment.items.get(listener.position).getFeed().setPraised(true);
            ToastUtils.getInstance().showToast("已点赞");
            listener.holder.setImageResource(R.id.recommenditem_collect_img, ResourcseMessage.getPraiseRes());
            listener.adapter.fragment.items.get(listener.position).getFeed().setPraises(listener.adapter.fragment.items.get(listener.position).getFeed().getPraises() + 1);
            listener.holder.setText(R.id.recommenditem_collect, String.valueOf(listener.adapter.fragment.items.get(listener.position).getFeed().getPraises()));
        } else {
            // A null body or errno 200 falls through to the generic failure toast, while any other
            // code shows the server's errmsg when it is non-empty.
            if (recommendJson != null && recommendJson.getErrno() != 200) {
                ToastUtils.getInstance().showToast(TextUtils.isEmpty(recommendJson.getErrmsg()) ? "数据加载失败" : recommendJson.getErrmsg());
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
