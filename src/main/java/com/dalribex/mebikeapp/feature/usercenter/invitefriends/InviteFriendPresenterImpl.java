/*
 * Loads invite campaign info for InviteFriendView, formats the reward amount, and reports
 * completed shares. loadInviteInfo hands the request's Disposable to the inherited
 * checkUserPayScoreState. On success it shows the info first and then the amount. onError and
 * onResult both show the error panel.
 */
package com.dalribex.mebikeapp.feature.usercenter.invitefriends;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.dalribex.mebikeapp.base.BasePresenter;
import com.dalribex.mebikeapp.callback.ResultHolder;
import com.dalribex.mebikeapp.data.response.center.InviteFriendResponse;

import com.google.common.base.Preconditions;

public class InviteFriendPresenterImpl extends BasePresenter implements InviteFriendPresenter {

    private InviteFriendView view;
    private Context context;
    private InviteFriendApi api;

    public InviteFriendPresenterImpl(Activity activity, InviteFriendView view1) {
        super(activity);
        Preconditions.checkNotNull(view1, "invitefriendview is not null!");
        view = view1;
        api = new InviteFriendApi(activity);
        context = activity;
    }


    /**
     * Prefixes the amount with a yuan sign sized 15dp and sizes the rest 32dp. Example: amount "8"
     * gives "￥8", with spans [0,1) at 15 and [1,2) at 32.
     */
    public void formatAmount(String amount) {
        StringBuilder builder = new StringBuilder().append("￥").append(amount);

        SpannableString amountSpan = new SpannableString(builder.toString());
        //绝对大小
        amountSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountSpan.setSpan(new AbsoluteSizeSpan(32, true), 1, builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.showAmount(amountSpan);
    }

    public void loadInviteInfo() {
        checkUserPayScoreState(api.getInviteInfo(new ResultHolder<InviteFriendResponse>() {
            @Override
            public void setData(InviteFriendResponse data) {
                super.setData(data);
                view.showInviteInfo(data);
                // Concatenating with "" turns the amount into text before it is formatted.
                formatAmount(data.getData().getAmount()+"");
            }

            @Override
            public void onError(int code, String msg) {
            super.onError(code, msg);
                view.showError();
            }

            @Override
            public void onResult(int code, String msg) {
            super.onResult(code, msg);
                view.showError();
            }
        }));
    }

    /**
     * Reports the share with no result callback, so its outcome is not handled here.
     */
    public void onShareSuccess() {
        api.reportShare(null);
    }
}
