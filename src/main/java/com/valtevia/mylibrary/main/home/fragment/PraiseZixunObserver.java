/*
 * Handles the reply to a praise request raised through a PraiseZixunClickListener. On success it
 * marks the clicked feed as praised. It then updates that one row through the listener's holder,
 * without notifying the adapter: it sets the icon returned by ResourcseMessage.getPraiseRes() and
 * raises the praise count by one. Failures only show a toast, and the praised flag and the count
 * stay as they were.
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

class PraiseZixunObserver extends CommonObserver<PublicBean> {

    final PraiseZixunClickListener clickListener;

    PraiseZixunObserver(PraiseZixunClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onNext(PublicBean result) {
        super.onNext(result);
        if (result != null) {
            if (result.getErrno() == 0) {
                clickListener.adapter.fragment.recommendList.get(clickListener.position).getFeed().setPraised(true);

                ToastUtils.getInstance().showToast("已点赞");

                clickListener.holder.setImageResource(R.id.recommenditemzixun_collect_img, ResourcseMessage.getPraiseRes());
                // The count is raised on the model first and then written to the text view, so the
                // label and the model agree. For example, 4 becomes 5 and "5" is displayed.
                clickListener.adapter.fragment.recommendList.get(clickListener.position).getFeed().setPraises(clickListener.adapter.fragment.recommendList.get(clickListener.position).getFeed().getPraises() + 1);
                clickListener.holder.setText(R.id.recommenditemzixun_collect, String.valueOf(clickListener.adapter.fragment.recommendList.get(clickListener.position).getFeed().getPraises()));
            } else {
                // For a nonzero code, 200 always shows the generic failure text. Any other code
                // shows the server's errmsg, or the generic text when errmsg is empty.
                if (result != null && result.getErrno() != 200) {
                    ToastUtils.getInstance().showToast(!TextUtils.isEmpty(result.getErrmsg()) ? result.getErrmsg() : "数据加载失败");
                } else {
                    ToastUtils.getInstance().showToast("数据加载失败");
                }
            }
        } else {
            ToastUtils.getInstance().showToast("数据加载失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.getInstance().showToast("数据加载失败");
    }

}
