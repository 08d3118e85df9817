/*
 * Bottom share sheet. When ShareView reports a tapped position, 0 shares the stored title, content
 * and URL as a WeChat webpage to the timeline and 1 sends it to a chat, each with the launcher
 * icon as thumbnail, and then the dialog dismisses. Share results come back through shareCallback,
 * which shows toasts. setShareData must be called before the user taps, or null fields are passed
 * to the share helper.
 */
package com.dalribex.mebikeapp.dialog;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.App;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.util.WeChatShareHelper;
import com.dalribex.mebikeapp.widget.ShareView;
import com.dalribex.pay.listener.ShareResultListener;

public class ShareDialog extends BaseCompatDialogFragment {

    private ShareView shareView;

    @Override
    protected void initViews() {
        setDialogAtBottom();
        shareView = (ShareView) getContentView().findViewById(R.id.shareviewDialog);
        shareView.setOnShareItemClickListener(position -> {
            switch (position) {
                case 0: //朋友圈
                    // The launcher icon is decoded into a new Bitmap on every tap, and the
                    // arguments "", "222", 0 and null are passed as given.
                    WeChatShareHelper.shareWebpageToTimeline("", shareTitle, shareContent, shareUrl, BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher), "222", 0, null, shareCallback);
                    dismiss();
                    break;
                case 1: //微信好友
                    WeChatShareHelper.shareWebpage("", shareTitle, shareContent, shareUrl, BitmapFactory.decodeResource(App.getInstance().getResources(), R.mipmap.ic_launcher), "222", 0, null, shareCallback);
                    dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Toasts a success message. On failure it toasts the message only when one is given, so null
     * or empty failures stay silent.
     */
    ShareResultListener shareCallback = new ShareResultListener() {
        @Override
        public void onSuccess() {
            ToastUtils.showLibToast(getContext(), "分享成功");
        }

        @Override
        public void onFailure(String s) {
            if (!TextUtils.isEmpty(s)) {
                ToastUtils.showLibToast(getContext(), s);
            }
        }
    };

    /**
     * Set by setShareData and read only when a share item is tapped.
     */
    private String shareTitle;
    private String shareContent;
    private String shareUrl;

    public void setShareData(String title, String content, String url) {
        this.shareTitle = title;
        this.shareContent = content;
        this.shareUrl = url;
    }

    @Override
    protected int getThemeStyle() {
        return R.style.BottomAnimateDialog;
    }

    @Override
    protected int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_share;
    }
}
