/*
 * Dialog screens extend this. onCreate picks the theme, onCreateView inflates the subclass layout,
 * onViewCreated runs initViews and then applies the cancelable choice, and onStart sizes the
 * window and applies bottom gravity. The atBottom flag lets setDialogAtBottom be called before or
 * after the dialog is shown.
 */
package com.dalribex.mebikeapp.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dalribex.mebike.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * DialogFragment 基类：内容为 getLayoutResId() 的布局，视图建好后调用 initViews()；
 * 窗口宽高、主题与是否靠底由子类决定；点击防抖后交给 {@link #onViewClick(View)}。
 */
public abstract class BaseCompatDialogFragment extends AppCompatDialogFragment {

    private View contentView;
    /**
     * Set only by setDialogAtBottom and never cleared. onStart reapplies it every time the dialog
     * starts.
     */
    private boolean atBottom = false;

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * 视图建好后调用，此时 getContentView()、getDialogArguments() 可用
     */
    protected abstract void initViews();

    protected int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getThemeStyle() {
        return R.style.transparentDialogStyle;
    }

    protected boolean isCancelableDialog() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is done in onCreate because the style must be set before the dialog is created.
        // STYLE_NO_TITLE drops the title area.
        setStyle(STYLE_NO_TITLE, getThemeStyle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated with the container for its layout params but not attached; the
        // fragment adds the view itself.
        contentView = inflater.inflate(getLayoutResId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Cancelable unless the dialog says otherwise; read after initViews, which may take it
        // from the arguments.
        if (!isCancelableDialog()) {
            // This only ever turns cancelable off; it never sets it back to true.
            setCancelable(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // There is no dialog or window when the fragment is shown as an ordinary fragment, so
        // there is nothing to size.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // This runs after super.onStart, so the sizes from getDialogWidth and getDialogHeight are
        // applied again on each start.
        window.setLayout(getDialogWidth(), getDialogHeight());
        if (atBottom) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public Bundle getDialogArguments() {
        return getArguments();
    }

    /**
     * 对话框贴在屏幕底部显示
     */
    public void setDialogAtBottom() {
        atBottom = true;
        Dialog dialog = getDialog();
        // Gravity is applied at once if the window already exists. Otherwise onStart applies it
        // through atBottom.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void dialogAtBottom() {
        setDialogAtBottom();
    }

    /**
     * 点击防抖：interval 秒内只响应第一次点击，点击交给 {@link #onViewClick(View)}
     */
    public void setClickThrottle(View view, int interval) {
        // For interval seconds after a delivered click, further clicks are dropped.
        // setClickListener and bindClick do the same.
        RxView.clicks(view).throttleFirst(interval, TimeUnit.SECONDS).subscribe(v -> onViewClick(view));
    }

    public void setClickListener(View view, int interval) {
        setClickThrottle(view, interval);
    }

    public void bindClick(View view, int interval) {
        setClickThrottle(view, interval);
    }

    protected void onViewClick(View view) {
    }
}
