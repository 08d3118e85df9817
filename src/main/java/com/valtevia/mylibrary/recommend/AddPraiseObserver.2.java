/*
 * Handles the server reply to a praise request started by PraiseClickListener, reading the tapped
 * row's delegate, item and holder through that listener. On a zero errno it marks the topic
 * praised, raises its count and repaints the icon and counter in the bound holder. Any other
 * reply, or a stream error, only shows a toast.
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
    public void onNext(PublicBean publicBean) {
        super.onNext(publicBean);
        // Only errno 0 counts as success; a null bean falls through to the else branch.
        if (publicBean != null && publicBean.getErrno() == 0) {
            if (listener.delegate.listType.equals("minepublic")) {
                listener.delegate.noPublish.showAddButton();
            }
            listener.item.getTopic().setPraised(true);
            ToastUtils.getInstance().show("已点赞");
            listener.holder.setImageResource(R.id.recommenditem_collect_img, ResourcseMessage.getPraiseRes());
            // Raises the stored count so that the label and any later rebind agree, e.g. 99
            // becomes 100 before formatting.
            listener.item.getTopic().setPraises(listener.item.getTopic().getPraises() + 1);
            listener.holder.setText(R.id.recommenditem_collect, StringUtils.formatCount(String.valueOf(listener.item.getTopic().getPraises())));
        } else {
            String errorMsg = "数据加载失败";
            // A non-null bean whose errno is not 200 shows the server's errmsg, or the fallback
            // text when errmsg is empty; a null bean or errno 200 shows the fallback, even if
            // errmsg has text.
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
