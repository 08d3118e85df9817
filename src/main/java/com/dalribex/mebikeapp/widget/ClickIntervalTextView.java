/*
 * Throttles performClick by elapsedRealtime, which wall-clock changes do not affect.
 */
package com.dalribex.mebikeapp.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView used as a button: a second click within one second of the last accepted click is
 * dropped, so a double tap does not submit twice.
 */
public class ClickIntervalTextView extends AppCompatTextView {

    private static final long CLICK_INTERVAL = 1000L;
    private long lastClickTime;

    public ClickIntervalTextView(Context context) {
        super(context);
    }

    public ClickIntervalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickIntervalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: clicks at 0 ms, 600 ms and 1100 ms. The 600 ms click is dropped and does not
        // move lastClickTime, so the 1100 ms click passes.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return super.performClick();
    }
}
