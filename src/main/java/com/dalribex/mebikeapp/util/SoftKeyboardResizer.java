/*
 * Shrinks an activity's content view while the soft keyboard covers part of the window and
 * restores it afterwards. A global-layout listener records the content height from the first
 * layout. On every later layout it compares the visible window frame with the root view height,
 * then sets the content height to the visible height or back to the recorded one. attach is the
 * only entry point, and the instance stays alive through the listener it registers.
 */
package com.dalribex.mebikeapp.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dalribex.mebike.R;

public class SoftKeyboardResizer {

    private View contentView;
    /**
     * The height measured at the first layout is taken as the full, keyboard-free height used for
     * restoring.
     */
    private boolean firstLayout = true;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;
    private int fullHeight;

    private SoftKeyboardResizer(final Activity activity) {
        StatusBarUtils.setStatusBar(activity);//状态栏方法
        // Requires a FrameLayout with id contentLayout whose first child is the content to resize.
        FrameLayout contentLayout = (FrameLayout) activity.findViewById(R.id.contentLayout);
        contentView = contentLayout.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        if (firstLayout) {
                            fullHeight = contentView.getHeight();
                            firstLayout = false;
                        }
                        adjustContentHeight();
                    }
                });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }


    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        // requestLayout triggers another global layout. Returning when the visible height is
        // unchanged stops each layout from requesting yet another one.
        if (visibleHeight == lastVisibleHeight) {
            return;
        }
        int rootViewHeight = contentView.getRootView().getHeight();
        int diffValue = rootViewHeight - visibleHeight;
        // The keyboard counts as shown when it hides more than a quarter of the root height. For
        // example, with a root of 2000 and a visible height of 1200, the difference of 800 exceeds
        // 500, so the height becomes 1200. With a visible height of 1900, the difference of 100
        // does not, so fullHeight is restored.
        if (diffValue > rootViewHeight / 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                contentParams.height = rootViewHeight - diffValue;
            } else {
                contentParams.height = rootViewHeight - diffValue;
            }
        } else {
            contentParams.height = fullHeight;
        }
        contentView.requestLayout();
        lastVisibleHeight = visibleHeight;
    }


    public static void attach(Activity activity) {
        new SoftKeyboardResizer(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // From M on the content starts at the screen top under the translucent status bar, so the
        // visible frame's bottom edge is its height; before M it starts below the bar.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? r.bottom : r.bottom - r.top;
    }
}
