/*
 * Animates the text with a ValueAnimator running from fromNumber to toNumber over duration.
 * withNumber, setNumberRange and start(from, to) only store the range. start() and play() build a
 * new animator from the stored values, so the range and duration must be set before that call.
 * Only one animator runs at a time, and it is cancelled when the view leaves the window.
 */
package com.dalribex.mebikeapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows an amount rolling from one value to another, with two decimals, over a set duration.
 */
public class RiseNumberTextView extends AppCompatTextView {

    private float fromNumber;
    private float toNumber;
    private long duration = 1000L;
    private ValueAnimator animator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView withNumber(float from, float to) {
        fromNumber = from;
        toNumber = to;
        return this;
    }

    public void setNumberRange(float from, float to) {
        withNumber(from, to);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isPlaying() {
        return animator != null && animator.isRunning();
    }

    public void start() {
        // Cancelling the previous animator keeps two animators from writing the text at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fromNumber, toNumber);
        animator.setDuration(duration);
        animator.addUpdateListener(animation ->
                setText(String.format(Locale.CHINA, "%.2f", (float) animation.getAnimatedValue())));
        animator.start();
    }

    /**
     * Sets the range only; {@link #play()} starts the roll.
     */
    public void start(float from, float to) {
        withNumber(from, to);
    }

    public void play() {
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops updates to a view that is no longer shown; the last value written stays as the
        // text.
        if (animator != null) {
            animator.cancel();
        }
    }
}
