/*
 * Screen that loads the invite campaign through InviteFriendPresenterImpl, fills its text views
 * from the response and keeps the share and rule links for later. onCreateContent builds the
 * presenter and calls loadInviteInfo. The presenter then calls back showInviteInfo and showAmount,
 * or showError on failure. A share item sends a web page through WeChatShareHelper, and a
 * successful share tells the presenter to report it. The toolbar's right button opens the rules
 * page.
 */
package com.dalribex.mebikeapp.feature.usercenter.invitefriends;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.center.InviteFriendResponse;
import com.dalribex.mebikeapp.util.ActivityNavigator;
import com.dalribex.mebikeapp.util.WeChatShareHelper;
import com.dalribex.mebikeapp.widget.ShareView;
import com.dalribex.pay.listener.ShareResultListener;
import com.umeng.analytics.MobclickAgent;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

/**
 * 邀请好友界面
 */
public class InviteFriendActivity extends BaseActivity implements InviteFriendView, ShareView.OnShareItemClickListener{

    /**
     * Created in onCreateContent and also used by the share callback, so it exists before any
     * share can finish.
     */
    private InviteFriendPresenterImpl presenter;

    private TextView discountContentView;

    private TextView discountTitleView;

    private TextView discountTips1View;

    private TextView discountTips2View;

    private ShareView shareView;

    private LinearLayout contentLayout;

    private LinearLayout errorLayout;

    /**
     * The share link, title and description are filled only by showInviteInfo and are read when a
     * share item is clicked.
     */
    private String shareUrl;

    private String shareTitle;

    private String ruleUrl;//活动规则h5地址

    private String  shareDesc;

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_friend;
    }
    /**
     * Left empty, because the presenter is created and held directly in onCreateContent.
     */
    @Override
    public void attachView(InviteFriendPresenter presenter) {

    }

    @Override
    protected String getTitleText() {
        return "邀请好友";
    }

    @Override
    public String getRightButtonText() {
        return "详细规则";
    }

    /**
     * Hides the content and shows the error panel, whose refresh button reloads the info.
     */
    @Override
    public void showError() {
        contentLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Index 0 shares to the timeline and index 1 to a single chat; any other index does nothing.
     * Both shares use the launcher icon as the thumbnail and log an analytics event.
     */
    @Override
    public void onItemClick(int index) {
        switch (index) {
            //朋友圈
            case 0:
                WeChatShareHelper.shareWebpageToTimeline("邀请好友",
                        shareUrl,shareTitle,shareDesc, BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher), "222", 0, null, shareCallback);
                MobclickAgent.onEvent(this,"EventWXTimelineShareInvoke");
                break;
            //微信好友
            case 1:
                WeChatShareHelper.shareWebpage("邀请好友",
                        shareUrl,shareTitle,shareDesc, BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher), "222", 0, null, shareCallback);
                MobclickAgent.onEvent(this,"EventWXSessionShareInvoke");
                break;

        }
    }


    /**
     * Only success is acted on: the presenter reports the share and an event is logged. Failures
     * are ignored.
     */
    ShareResultListener shareCallback = new ShareResultListener() {
        @Override
        public void onSuccess() {
            presenter.onShareSuccess();
            MobclickAgent.onEvent(InviteFriendActivity.this,"EventWXShareSuccessed");

        }

        @Override
        public void onFailure(String reason) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Opens nothing beyond the base behaviour until showInviteInfo has stored a rule page address.
     */
    @Override
    public void setRightButtonClickListener(View view) {
        super.setRightButtonClickListener(view);
        if (TextUtils.isEmpty(ruleUrl)){
            return;
        }
        ActivityNavigator.openWebPage(this,"邀请好友",ruleUrl);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
            presenter = new InviteFriendPresenterImpl(this,this);

        contentLayout = (LinearLayout) findViewById(R.id.invite_layout);
        errorLayout = (LinearLayout) findViewById(R.id.llError);
        shareView = (ShareView) findViewById(R.id.invite_share);
        discountTitleView = (TextView) findViewById(R.id.invite_discount_title);
        discountContentView = (TextView) findViewById(R.id.invite_discount_content);
        discountTips1View = (TextView) findViewById(R.id.invite_discount_tips1);
        discountTips2View = (TextView) findViewById(R.id.invite_discount_tips2);

        // Clicks on the error panel's refresh button are throttled to the first one per second, so
        // rapid taps start a single reload.
        RxView.clicks((Button)findViewById(R.id.btPageErrorRefresh)).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Action1<Void>) v -> {
            presenter.loadInviteInfo();
        });
        shareView.setOnShareItemClickListener(this);
        // The load starts only after all views and listeners are bound, because its results write
        // into those views.
        presenter.loadInviteInfo();
    }
    @Override
    public void showInviteInfo(InviteFriendResponse inviteInfo) {
        // A null response changes nothing. A non-null one switches to the content panel even when
        // its data is null, and in that case the texts and links keep their previous values.
        if (inviteInfo!= null){
            contentLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            if (inviteInfo.getData() != null) {
                discountTitleView.setText(inviteInfo.getData().getName());
                discountTips1View.setText(inviteInfo.getData().getText());
                discountTips2View.setText(inviteInfo.getData().getTextNum());
                shareUrl = inviteInfo.getData().getShareUrl();
                shareTitle = inviteInfo.getData().getShareTitle();
                shareDesc = inviteInfo.getData().getShareDesc();
                ruleUrl =  inviteInfo.getData().getRuleUrl();
            }
        }
    }

    @Override
    public void showAmount(SpannableString amountString) {
        discountContentView.setText(amountString);
    }

}
