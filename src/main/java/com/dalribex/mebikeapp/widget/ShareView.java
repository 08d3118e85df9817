/*
 * Share panel that inflates its layout into itself and turns taps on its two option rows into
 * index callbacks: 1 for the row held in wechatLayout and 0 for the row held in friendLayout. Each
 * row's clicks pass through a one-second throttle before they reach the listener, and
 * setShareTitleText writes the heading text. A listener must be set before the rows can be tapped,
 * because the subscriptions call it without a null check.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.util.ResourceUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 分享View
 */
public class ShareView extends LinearLayout {

    private LinearLayout wechatLayout;//微信
    private LinearLayout friendLayout;//朋友圈
    private TextView titleView;
    private OnShareItemClickListener itemClickListener;

    /**
     * item点击监听接口
     */
    public interface OnShareItemClickListener {
        void onItemClick(int which);

    }

    public ShareView(Context context) {
        super(context);
        initView();
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化view
     */
    public void initView() {
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so the lookups below search its own children.
        View view = ResourceUtils.getInflater(getContext()).inflate(R.layout.page_share_view, this);
        wechatLayout = view.findViewById(R.id.share_view_wechat);
        friendLayout = view.findViewById(R.id.share_view_friend);
        titleView = view.findViewById(R.id.shaoreviewTitleTv);
        // throttleFirst forwards the first tap and drops any further taps on the same row for one
        // second.
        RxView.clicks(wechatLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> itemClickListener.onItemClick(1));
        RxView.clicks(friendLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> itemClickListener.onItemClick(0));
    }

    /**
     * 设置item点击时间
     * 0：朋友圈  1：微信好友
     *
     * @param itemClickListener 回调监听
     */
    public void setOnShareItemClickListener(OnShareItemClickListener itemClickListener) {
        // The click lambdas read this field when a tap arrives, so a replacement listener applies
        // from the next accepted tap.
        this.itemClickListener = itemClickListener;
    }

    public void setShareTitleText(String str) {
        titleView.setText(str);
    }
}
