/*
 * Builds and shows a centered tips dialog fragment. The static factories pack the title, body,
 * button labels, icon and a cancelable flag into the argument Bundle, and initViews later reads
 * them back to fill in or hide each view. A status number from the same arguments can then replace
 * the whole layout with one of several fixed presets. Button clicks and cancellation go to a
 * BaseListener, which is attached after the fragment is shown and is read only when the user acts.
 */
package com.dalribex.mebikeapp.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.base.BaseCompatDialogFragment;
import com.dalribex.mebikeapp.callback.BaseListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.util.DensityUtils;

/**
 * 居中的提示 dialog
 */
public class CommonTipsDialog extends BaseCompatDialogFragment implements View.OnClickListener {

    /**
     * Icon drawable id read from the arguments; -1 means no icon and hides the image view.
     */
    private int tipsIcon;
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;

    private ImageView iconView;
    private TextView titleView;
    private TextView contentView2;
    private TextView confirmButton;
    private TextView cancelButton;

    private BaseListener callback;

    /**
     * Returned by isCancelableDialog. initViews overwrites it from the "cancleable" argument,
     * which reads as false if the key is absent.
     */
    private boolean cancelable = true;

    /**
     * Selects a fixed preset in updateViewsByStatus. It is read from the "status" argument and is
     * 0 when that key is missing, which leaves the argument-driven views as they are; the
     * factories here never put this key.
     */
    private int status;

    /**
     * Shows the dialog with cancellation enabled by passing true for cancelable.
     */
    public static CommonTipsDialog show2(Activity activity, FragmentManager fm,
                                         String title,
                                         String content,
                                         String confirmContent,
                                         String cancelContent,
                                         int tipsIcon,
                                         BaseListener callback) {

        return showWithCancelable(activity, fm, title, content, confirmContent,
                cancelContent, tipsIcon, true, callback);
    }

    /**
     * Delegates unchanged to show2, so the dialog is cancelable.
     */
    public static CommonTipsDialog show(Activity activity, FragmentManager fm, String title, String content,
                                        String confirmContent, String cancelContent, int tipsIcon,
                                        BaseListener callback) {
        return show2(activity, fm, title, content, confirmContent, cancelContent, tipsIcon, callback);
    }

    /**
     * Variant that lets the caller choose whether back press or outside touch can cancel.
     */
    public static CommonTipsDialog show(Activity activity, FragmentManager fm, String title, String content,
                                        String confirmContent, String cancelContent, int tipsIcon,
                                        boolean cancelable, BaseListener callback) {
        return showWithCancelable(activity, fm, title, content, confirmContent, cancelContent, tipsIcon,
                cancelable, callback);
    }

    @Override
    protected void initViews() {

        // Empty strings are never stored by showWithCancelable, so they come back as null here and
        // the matching view is hidden below.
        title = getDialogArguments().getString("title");
        content = getDialogArguments().getString("content");
        confirmText = getDialogArguments().getString("confirmContent");
        cancelText = getDialogArguments().getString("cancelContent");
        // The -1 default matches the factory, which stores the icon only when it is zero or
        // greater.
        tipsIcon = getDialogArguments().getInt("tipsIcon", -1);
        cancelable = getDialogArguments().getBoolean("cancleable");
        status = getDialogArguments().getInt("status");

        iconView = (ImageView) getContentView().findViewById(R.id.tipIconImageView);
        titleView = (TextView) getContentView().findViewById(R.id.titleTextView);
        contentView2 = (TextView) getContentView().findViewById(R.id.contentTextView);
        confirmButton = (TextView) getContentView().findViewById(R.id.confirmButton);
        cancelButton = (TextView) getContentView().findViewById(R.id.cancelButton);

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            contentView2.setVisibility(View.GONE);
        } else {
            contentView2.setText(content);
        }

        if (TextUtils.isEmpty(confirmText)) {
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setText(confirmText);
        }

        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
        } else {
            // Made visible explicitly, so a cancel label always shows the button whatever
            // visibility the layout starts with.
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
        }

        if (tipsIcon == -1) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageResource(tipsIcon);
        }

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Runs last so that a preset status overrides the visibility and text set from the
        // arguments above.
        updateViewsByStatus();
    }

    /**
     * Each known status sets every view's visibility and text itself and ignores the arguments,
     * except status 2, which still shows the content argument. Any other value changes nothing.
     */
    private void updateViewsByStatus() {

        if (status == 1) { // 申请成功
            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            contentView2.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.icon_tips_succeed);
            titleView.setText("申请成功");

            confirmButton.setVisibility(View.VISIBLE);
            // Characters 6 up to 13 (end exclusive) cover the "1~3个工作日" part of this text, so
            // rewording the sentence means moving these indices.
            SpannableString spannableString = new SpannableString("您的押金会在1~3个工作日转至\n您支付宝账户，请注意查收");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2A00")), 6, 13,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView2.setText(spannableString);
            confirmButton.setText("我知道了");

            cancelButton.setVisibility(View.GONE);

        } else if (status == 2) { // 提现失败
            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            contentView2.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.icon_dis_certificate);
            titleView.setText("提现失败");
            // Keeps the caller's content argument as the failure reason; if it was empty, the
            // visible body shows no text.
            contentView2.setText(content);
            confirmButton.setText("好的");
            cancelButton.setVisibility(View.GONE);
        } else if (status == 11) {

            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            contentView2.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            confirmButton.setText("去认证");
            titleView.setText("请实名认证");
            contentView2.setText("为防止恶意篡改，请去实名认证");

        } else if (status == 12) {

            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            contentView2.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.icon_tips_succeed);
            titleView.setText("修改成功");
            contentView2.setText("您的手机号已修改成功");
            confirmButton.setText("好的");
            cancelButton.setVisibility(View.GONE);
            // Turns off cancellation for this preset, overriding the cancelable argument.
            setCancelable(false);

        } else if (status == 13) { // 验证失败

            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            contentView2.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.icon_dis_certificate);
            titleView.setText("验证失败");
            contentView2.setText("身份证号错误，请重新验证");
            confirmButton.setText("好的");
            cancelButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back press or outside touch lands here rather than in onClick, so reset is the only
        // callback call on that path.
        super.onCancel(dialog);
        if (callback != null) {
            callback.reset();
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm dismisses first and then calls onStart; cancel dismisses and then calls onStop
        // followed by reset.
        if (v == confirmButton) {
            // 回调 confirm
            dismiss();
            if (callback != null) {
                callback.onStart();
            }
        } else if (v == cancelButton) {
            // callback cancel
            dismiss();
            if (callback != null) {
                callback.onStop();
                callback.reset();
            }
        }
    }

    public void setCallback(BaseListener callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_one_button;
    }

    @Override
    protected int getDialogWidth() {
        // Screen width (first element of getScreenSize) minus 40dp. For example, a 1080-pixel
        // screen where dip2px gives 120 yields 960.
        int width = AppState.getScreenSize()[0] - DensityUtils.dip2px(getActivity(), 40.0F);
        return width;
    }

    @Override
    protected boolean isCancelableDialog() {
        return cancelable;
    }

    public static CommonTipsDialog showWithCancelable(Activity activity, FragmentManager fm,
                                                      String title,
                                                      String content,
                                                      String confirmContent,
                                                      String cancelContent,
                                                      int tipsIcon,
                                                      boolean cancleable,
                                                      BaseListener callback) {
        // Returns null without showing anything when the activity is null or finishing or no
        // FragmentManager is given, so callers must handle a null result.
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        if (fm == null) {
            return null;
        }

        CommonTipsDialog dialog = new CommonTipsDialog();
        Bundle b = new Bundle();
        // Empty texts are left out of the bundle so that initViews hides those views.
        if (!TextUtils.isEmpty(title)) {
            b.putString("title", title);
        }

        if (!TextUtils.isEmpty(content)) {
            b.putString("content", content);
        }

        if (!TextUtils.isEmpty(confirmContent)) {
            b.putString("confirmContent", confirmContent);
        }

        if (!TextUtils.isEmpty(cancelContent)) {
            b.putString("cancelContent", cancelContent);
        }

        b.putBoolean("cancleable", cancleable);

        // Negative ids are not stored, so initViews reads its -1 default and hides the icon.
        if (tipsIcon >= 0) {
            b.putInt("tipsIcon", tipsIcon);
        }

        dialog.setArguments(b);

        dialog.show(fm, "tipsDialog");

        // The listener is attached after show(); this works because it is read only when the user
        // clicks or cancels.
        if (callback != null) {
            dialog.setCallback(callback);
        }
        return dialog;
    }
}
