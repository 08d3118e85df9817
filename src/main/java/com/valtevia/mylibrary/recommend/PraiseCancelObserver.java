/*
 * Handles the server reply to a cancel-praise request sent by PraiseClickListener. When the list
 * comes from the collect page, a successful cancel drops the row from the shared dataList and
 * redraws the whole adapter. Elsewhere it clears the praised flag, lowers the local count and
 * repaints the row through the stored holder. A failure only shows a toast and leaves the item
 * unchanged.
 */
package com.valtevia.mylibrary.recommend;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.valtevia.mylibrary.R;
import com.valtevia.mylibrary.main.home.bean.PublicBean;
import com.valtevia.mylibrary.net.CommonObserver;
import com.valtevia.mylibrary.utils.ToastUtils;

class PraiseCancelObserver extends CommonObserver<PublicBean> {
    final PraiseClickListener clickListener;

    PraiseCancelObserver(PraiseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onNext(PublicBean publicBean) {
        super.onNext(publicBean);
        if (publicBean != null && publicBean.getErrno() == 0) {
            //来源收藏的话刷新收藏
            if (clickListener.delegate.source.equals("minecollect")) {
                // In the collect list the item is removed instead of updated, so its praised flag
                // and count are never touched here.
                ToastUtils.getInstance().showToast("已取消点赞");
                // Removes the row's own item, so removing two rows before a rebind removes each
                // of them.
                clickListener.delegate.dataList.remove(clickListener.item);
                // This is checked after the removal, so unpraising the last collected row calls
                // isCollect before showAddButton runs.
                if (clickListener.delegate.dataList.size() == 0) {
                    clickListener.delegate.publishCallback.isCollect();
                }
                clickListener.delegate.publishCallback.showAddButton();
                // Rebinds every row, which also gives the rows after the removed one new listeners
                // with shifted positions.
                clickListener.delegate.adapter.notifyDataSetChanged();
            } else {
                //来源个人发布的话刷新发布
                if (clickListener.delegate.source.equals("minepublic")) {
                    clickListener.delegate.publishCallback.showAddButton();
                }
                // Outside the collect list the row stays and is updated in place, the reverse of
                // the add observer.
                clickListener.item.getTopic().setPraised(false);
                ToastUtils.getInstance().showToast("已取消点赞");
                clickListener.holder.setImageResource(R.id.recommenditem_collect_img, R.drawable.nopraise);
                // This is a local decrement with no reload, so a row showing 5 then shows 4.
                clickListener.item.getTopic().setPraises(clickListener.item.getTopic().getPraises() - 1);
                clickListener.holder.setText(R.id.recommenditem_collect, String.valueOf(clickListener.item.getTopic().getPraises()));
            }
        } else {
            // The failure rule matches the add observer. A non-null reply whose errno is neither 0
            // nor 200 shows errmsg, and anything else gets the generic text.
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
