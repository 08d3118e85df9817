/*
 * Inflates a two-label layout into a PopupWindow, shows it beside an anchor view, and reports the
 * tapped label to a TypeSelectListener as 0 or 1 before closing. The constructor calls initPopup
 * once, which wires both labels to onClick. A tap closes the popup through dismissPopup, and so
 * does a touch outside it, through onDismiss. When dimBackground is on, the host window is dimmed
 * on setup and dismissPopup restores it.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.wolletdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalribex.mebike.R;

/**
 * 窗口的控制类
 */
public class TypeSelectPopup implements PopupWindow.OnDismissListener, View.OnClickListener {
    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private boolean dimBackground = false;// 是否需要背景变暗
    private Window window;
    private TypeSelectListener listener;
    private TextView cobinTypeTextView;
    private TextView infiniteCardTypeTextView;

    /**
     * Receives 0 when the cobinDetailTypeSelectTv label is tapped and 1 for
     * infiniteCardDetailTypeSelectTv.
     */
    public interface TypeSelectListener {
        void onTypeSelected(int selectedType);
    }


    public TypeSelectPopup(Context context, View anchorView) {
        this.context = context;
        initPopup();
    }

    /**
     * The null checks reuse the inflated view and the PopupWindow, so calling this again only
     * rebinds listeners and settings.
     */
    public void initPopup() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.pop_detail_type_select, null);
        }

        // 背景是否要变暗
        if (dimBackground) {
            Activity activity = (Activity) context;
            if (activity != null) {
                window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // Lowers the host window alpha to 0.7; dismissPopup sets it back to 1.
                params.alpha = 0.7f;
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(params);
            }
        }


        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setOnDismissListener(this);
        // A non-focusable popup with a transparent background and outside touch enabled closes on
        // a touch outside it, which then calls onDismiss.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        cobinTypeTextView = contentView.findViewById(R.id.cobinDetailTypeSelectTv);
        infiniteCardTypeTextView = contentView.findViewById(R.id.infiniteCardDetailTypeSelectTv);
        cobinTypeTextView.setOnClickListener(this);
        infiniteCardTypeTextView.setOnClickListener(this);
        // Applies the settings above to a popup that is already showing.
        popupWindow.update();
    }

    /**
     * 关闭窗口
     */
    public void dismissPopup() {
        if (dimBackground) {
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1f;
                window.setAttributes(params);
            }
        }
        // The isShowing check keeps the call that comes from onDismiss from dismissing a second
        // time.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cobinDetailTypeSelectTv) {
            if (listener != null) {
                listener.onTypeSelected(0);
            }
            dismissPopup();
        } else if (id == R.id.infiniteCardDetailTypeSelectTv) {
            if (listener != null) {
                listener.onTypeSelected(1);
            }
            dismissPopup();
        } else {
            dismissPopup();
        }
    }

    @Override
    public void onDismiss() {
        dismissPopup();
    }


    /**
     * 显示窗口
     */
    @SuppressLint("NewApi")
    public void show(View anchorView) {
        if (null != popupWindow) {
            // Places the popup to the right of the anchor and half its height higher: a 200 by 60
            // pixel anchor gives offsets of 200 and -30. The overload that takes a gravity needs
            // API 19, hence the lint suppression.
            popupWindow.showAsDropDown(anchorView, anchorView.getWidth(), -anchorView.getHeight() / 2, Gravity.CENTER);
        }
    }

    /**
     * The listener may be set or replaced at any time; with none set, a tap only closes the popup.
     */
    public void setOnTypeSelectListener(TypeSelectListener typeSelectListener) {
        this.listener = typeSelectListener;
    }

}
