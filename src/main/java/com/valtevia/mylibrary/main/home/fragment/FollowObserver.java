/*
 * Handles the server reply to a follow request started by a ToggleFollowClickListener. On success
 * it sets the followed flag on every recommended row whose user id matches the clicked row's user,
 * so one author shown in several rows changes in all of them, and then redraws the whole list.
 * Each outcome ends in a toast.
 */
package com.valtevia.mylibrary.main.home.fragment;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.valtevia.mylibrary.main.home.bean.GetRecommendJson;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.utils.ToastUtils;

class FollowObserver extends CommonObserver<PublicBean> {
    /**
     * Supplies the adapter and the clicked position. Both are read when the reply arrives, so the
     * position indexes the list as it is at that moment.
     */
    final ToggleFollowClickListener clickListener;

    FollowObserver(ToggleFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onNext(PublicBean result) {
        super.onNext(result);
        if (result != null) {
            if (result.getErrno() == 0) {
                for (GetRecommendJson.RecommendData.RecommendDataList item : clickListener.adapter.fragment.recommendList) {
                    if (item.getUser().getUid() == clickListener.adapter.fragment.recommendList.get(clickListener.position).getUser().getUid()) {
                        item.getUser().setFollowed(true);
                    }
                }
                clickListener.adapter.fragment.recommendAdapter.notifyDataSetChanged();
                ToastUtils.getInstance().showToast("已关注");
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
