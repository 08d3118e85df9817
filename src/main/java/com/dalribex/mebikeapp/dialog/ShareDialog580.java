/*
 * Bottom share sheet that uses the same layout, theme and full width as the share dialog; a tap on
 * position 0 or 1 closes it.
 */
package com.dalribex.mebikeapp.dialog;

import android.text.TextUtils;
import android.view.WindowManager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.util.ToastUtils;
import com.dalribex.mebikeapp.widget.ShareView;
import com.dalribex.pay.listener.ShareResultListener;

public class ShareDialog580 extends BaseCompatDialogFragment {

    private ShareView shareView;

    public ShareDialog580() {
        new ShareResultListener() {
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
    }

    @Override
    protected void initViews() {
        setDialogAtBottom();
        shareView = (ShareView) getContentView().findViewById(R.id.shareviewDialog);
        // Positions other than 0 and 1 fall to default and leave the dialog showing.
        shareView.setOnShareItemClickListener(new ShareView.OnShareItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        dismiss();
                        break;
                    case 1:
                        dismiss();
                        break;
                    default:

                        break;
                }
            }
        });

    }

    public void setShareData(String title, String contentText, String url,
                             String imageName, String imageUrl, int flag, String tagName) {


    }

    /**
     * The BottomAnimateDialog theme, MATCH_PARENT width and setDialogAtBottom together give a
     * full-width sheet at the bottom.
     */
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
