/*
 * Keeps a focused edit field above the soft keyboard inside a NestedScrollView. A global layout
 * listener on the activity's content view records the first height and the scroll child's padding.
 * On each later layout it compares the visible window height with the last one. When the keyboard
 * covers the field, it adds bottom padding equal to the keyboard height less 60dp and scrolls by
 * that amount; otherwise it restores the saved padding. The activity must hold a FrameLayout with
 * id contentLayout, and the scroll child must be a ConstraintLayout, WindowInsetConstraintLayout
 * or LinearLayout.
 */
package com.dalribex.mebikeapp.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.dalribex.mebike.R;
import com.velnono.base.widget.WindowInsetConstraintLayout;

public class SoftKeyboardAdjuster {

    private NestedScrollView scrollView;
    /**
     * Visible height seen on the last adjustment. It starts at 0, so the first measured height
     * counts as a change.
     */
    private int lastVisibleHeight;
    private EditText editText;
    private View contentView;
    /**
     * Content view height captured on the first layout, before any keyboard opens, and set back
     * onto its layout params on each change.
     */
    private int rootHeight;
    private ConstraintLayout constraintContainer;
    private boolean isFirstLayout = true;
    private FrameLayout.LayoutParams contentLayoutParams;
    private LinearLayout linearContainer;
    /**
     * 0 selects the ConstraintLayout container and 1 selects the LinearLayout one.
     */
    private int layoutType =0;
    private int scrollTarget = 0;
    /**
     * Original padding of the scroll child, saved once so that keyboard padding is added to it
     * rather than piling up.
     */
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;

    /**
     * All views are looked up from the activity, so its content view must already be set when this
     * runs.
     */
    private SoftKeyboardAdjuster(Activity activity, final int nestscrollview, int editview) {
    	StatusBarUtils.setTranslucent(activity);
        FrameLayout content = activity.findViewById(R.id.contentLayout);
        this.scrollView = activity.findViewById(nestscrollview);
        this.editText = activity.findViewById(editview);
        contentView = content.getChildAt(0);
        if(scrollView.getChildAt(0) instanceof ConstraintLayout){
            constraintContainer = (ConstraintLayout) scrollView.getChildAt(0);
            layoutType =0;
        }
        if(scrollView.getChildAt(0) instanceof WindowInsetConstraintLayout){
            constraintContainer = (WindowInsetConstraintLayout) scrollView.getChildAt(0);
            layoutType =0;
        }
        if(scrollView.getChildAt(0) instanceof LinearLayout){
            linearContainer = (LinearLayout) scrollView.getChildAt(0);
            layoutType =1;
        }
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Only the first pass records the height and padding, while the keyboard is taken
                // to be closed; later passes reuse these values.
                if (isFirstLayout) {
                    rootHeight = contentView.getHeight();
                    isFirstLayout = false;
                    if(layoutType == 0) {
                        paddingLeft = constraintContainer.getPaddingLeft();
                        paddingTop = constraintContainer.getPaddingTop();
                        paddingRight =constraintContainer.getPaddingRight();
                        paddingBottom = constraintContainer.getPaddingBottom();
                    }
                    if(layoutType == 1) {
                        paddingLeft = linearContainer.getPaddingLeft();
                        paddingTop = linearContainer.getPaddingTop();
                        paddingRight = linearContainer.getPaddingRight();
                        paddingBottom = linearContainer.getPaddingBottom();
                    }
                }
                adjustForKeyboard(activity);
            }
        });

        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * No reference is returned; the listener registered on the view tree keeps the instance
     * reachable.
     */
    public static void attach(Activity activity, int nestscrollview, int editview) {
        new SoftKeyboardAdjuster(activity,nestscrollview,editview);
    }

    private void adjustForKeyboard(Activity activity) {
        int visibleHeight = getVisibleHeight();
        // The listener fires on every layout, including the one that requestLayout below triggers.
        // Acting only when the visible height changed keeps that from looping.
        if (visibleHeight != lastVisibleHeight) {
            int h = contentView.getRootView().getHeight();
            // The root view height minus the visible frame height is taken as the keyboard height.
            int keyboard = h - visibleHeight;

            int[] location = new int[2];
            editText.getLocationOnScreen(location);

            // Distance from the field's top edge on screen down to the bottom of the root height.
            int diffBottom = h - location[1];
            contentLayoutParams.height = rootHeight;
            // Example: h 2000 and visible 1200 give a keyboard of 800, which is above 500. A field
            // at y 1500 has diffBottom 500, which is under 800, so padding of 800 minus 60dp is
            // added.
            if (keyboard > h / 4 && diffBottom < keyboard) {
                scrollTarget = keyboard - ResourceUtils.dpToPx(60.0F);
                if(layoutType == 0) {
                    constraintContainer.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom+scrollTarget);
                }
                if(layoutType == 1) {
                	linearContainer.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom+scrollTarget);
                }
                if(editText.isFocused()){
                    // The scroll is posted so it runs after the new padding has been laid out and
                    // the content is tall enough to scroll that far.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0,scrollTarget);
                        }
                    });
                }

            } else {
                if(layoutType == 0) {
                    constraintContainer.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
                }
                if(layoutType == 1) {
                	linearContainer.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
                }

            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;

        }

    }


    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Height of the window area left visible around system bars and the keyboard.
        return r.bottom - r.top;
    }
}
