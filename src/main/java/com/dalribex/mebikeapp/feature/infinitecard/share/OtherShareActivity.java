/*
 * Shows an invite-a-friend screen and lets the user share a link through WeChat. onCreateContent
 * reads intentType and creates the presenter, which starts one of two loads and later calls
 * showShareInfo with the response. showShareInfo stores the link, title and subtitle and fills the
 * texts. onItemClick reads those stored fields when a share target is tapped, so a tap before the
 * response arrives passes nulls. The back button is throttled so it finishes the screen at most
 * once per second.
 */
package com.dalribex.mebikeapp.feature.infinitecard.share;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseActivity;
import com.dalribex.mebikeapp.data.response.adoptbike.AdoptShareResponse;
import com.dalribex.mebikeapp.util.StatusBarUtils;
import com.dalribex.mebikeapp.util.WeChatShareHelper;
import com.dalribex.mebikeapp.widget.ShareView;
import com.dalribex.mebikeapp.widget.TextViewDrawable;

import com.dalribex.pay.listener.ShareResultListener;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class OtherShareActivity extends BaseActivity implements OtherShareView, ShareView.OnShareItemClickListener {

    /**
     * A value of 1 selects the share-info request and its texts; any other value selects the
     * share-reward request. It defaults to 1 when the intent carries no extra.
     */
    private int intentType = 1;
    private OtherSharePresenter presenter;
    private ImageView backImageView;
    private TextView titleTextView, descTextView, codeTextView;
    private TextViewDrawable tipsOneTextView, tipsTwoTextView, tipsThreeTextView;
    private ShareView shareView;

    /**
     * Filled only by showShareInfo. It stays null until a response with data arrives and is passed
     * unchanged to the share helpers.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareSubtitle;


    ShareResultListener shareCallback = new ShareResultListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(String errMsg) {
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adopt_share;
    }


    /**
     * Maps the ShareView position to a WeChat share: 0 posts the page to the timeline and 1 uses
     * shareWebpage, while any other position does nothing. Both branches decode the launcher icon
     * on every click to use as the thumbnail.
     */
    @Override
    public void onItemClick(int position) {
        if (position == 0) {
            WeChatShareHelper.shareWebpageToTimeline("", shareUrl, shareTitle, shareSubtitle, BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher), "123", 0, null, shareCallback);

        } else if (position == 1) {
            WeChatShareHelper.shareWebpage("", shareUrl, shareTitle, shareSubtitle, BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher), "123", 0, null, shareCallback);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarMode(this, false);

        // Read before the presenter loads, because the branch below and showShareInfo both test
        // it.
        intentType = getIntent().getIntExtra("intentType", 1);
        // The presenter keeps this activity as its OtherShareView, and its requests call
        // showShareInfo here when they succeed.
        presenter = new OtherSharePresenter(this, this);

        backImageView = (ImageView) findViewById(R.id.adoptShareBackIv);
        titleTextView = (TextView) findViewById(R.id.adoptShareTitleTv);
        descTextView = (TextView) findViewById(R.id.adoptShareDescTv);
        codeTextView = (TextView) findViewById(R.id.adoptShareCodeTv);
        tipsOneTextView = (TextViewDrawable) findViewById(R.id.adoptShareTipsOneTv);
        tipsTwoTextView = (TextViewDrawable) findViewById(R.id.adoptShareTipsTwoTv);
        tipsThreeTextView = (TextViewDrawable) findViewById(R.id.adoptShareTipsThreeTv);
        shareView = (ShareView) findViewById(R.id.adoptShareView);

        // Only the request and the heading are chosen here; the description, code and tips wait
        // for showShareInfo. In the else branch, Html.fromHtml renders part of the heading in
        // bold.
        if (intentType == 1) {
            presenter.loadShareInfo();
            titleTextView.setText("每成功邀请一名好友可领取");
        } else {
            presenter.loadShareReward();
            titleTextView.setText(Html.fromHtml("邀请好友购买<b><tt>畅行卡</tt></b>"));
        }

        shareView.setOnShareItemClickListener(this);
        shareView.setShareTitleText("分享并邀请好友");

        // 点击返回，1秒内只响应一次
        RxView.clicks(backImageView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe((rx.functions.Action1<Void>) view -> {
                    finish();
                });
    }

    @Override
    public void attachView(OtherShareBaseView presenter) {

    }

    /**
     * The presenter has already dropped responses without data, but this check repeats it, so a
     * direct call with null leaves the screen unchanged. For a reward of 5, the description reads
     * 可领取5元现金.
     */
    @Override
    public void showShareInfo(AdoptShareResponse response) {
        if (response == null || response.getData() == null) {
            return;
        }
        shareTitle = response.getData().getShareTitle();
        shareSubtitle = response.getData().getShareSubtitle();
        shareUrl = response.getData().getShareUrl();

        descTextView.setText("可领取" + response.getData().getReward() + "元现金");
        // Concatenating an empty string turns the code into text, so a null share code would
        // display as the word null.
        codeTextView.setText(response.getData().getShareCode() + "");

        // Type 1 fills two tips and hides the third. Any other type fills all three, with the
        // third set to a fixed wallet text.
        if (intentType == 1) {
            tipsOneTextView.setText("被邀人通过输入邀请人的邀请码领养小蜜蜂并成功中签后视为邀请成功");
            tipsTwoTextView.setText("每邀请成功一个好友，可领取" + response.getData().getReward() + "元现金奖励");
            tipsThreeTextView.setVisibility(View.GONE);
        } else {
            tipsOneTextView.setText("被邀人通过输入邀请人的邀请码购买畅行卡后视为邀请成功");
            tipsTwoTextView.setText("每邀请成功一个好友，可领取" + response.getData().getReward() + "元现金奖励");
            tipsThreeTextView.setText("奖励金额会发放至钱包，可申请提现");
        }
    }
}
