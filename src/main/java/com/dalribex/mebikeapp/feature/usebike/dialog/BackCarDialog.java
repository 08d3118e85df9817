/*
 * Shows a full-screen, non-cancelable waiting dialog with a looping image, two text layouts that
 * flip every 3 seconds, and a progress bar and percentage driven by a 60-second countdown. The
 * constructor builds the views and starts the timer at once, so progress runs from construction
 * and not from show(). When the countdown ends, the bar is filled, the text reads "99%", and the
 * callback given to setCallback is run if one is set. dismiss() cancels and drops the timer so it
 * stops ticking once the dialog closes.
 */
package com.dalribex.mebikeapp.feature.usebike.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.callback.SimpleCallback;
import com.dalribex.mebikeapp.imageloader.ImageLoader;
import com.dalribex.mebikeapp.widget.GabrielleViewFlipper;

public class BackCarDialog extends Dialog {
    private CountDownTimer countDownTimer;
    private GabrielleViewFlipper flipper;
    private ProgressBar progressBar;
    private TextView progressText;
    private SimpleCallback callback;

    /**
     * The timer is cancelled after the window goes away; clearing the field lets a later
     * startCountdown build a fresh timer.
     */
    @Override public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Each time the dialog is shown, the window is stretched to fill the screen both ways and the
     * decor padding is removed.
     */
    @Override public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public BackCarDialog(@NonNull Context context) {
        this(context, R.style.waitDialog);
    }

    public BackCarDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_imageview);
        onDone();
    }

    private void onDone() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ImageView imageView = (ImageView) findViewById(R.id.imageViewDialog);
        flipper = (GabrielleViewFlipper) findViewById(R.id.flipper);
        ImageLoader.load(imageView, R.raw.hcz);
        progressBar = (ProgressBar) findViewById(R.id.backCarProgressBar);
        progressText = (TextView) findViewById(R.id.backCarProgressTextView);
        // The bar's maximum is in milliseconds, the same unit as the timer total, so elapsed time
        // can be set as progress directly.
        int totalTime = 60 * 1000;
        progressBar.setMax(totalTime);
        setupFlipper();
        startCountdown();
    }

    private void setupFlipper() {
        flipper.addView(View.inflate(getContext(), R.layout.dialog_back_car_text2, null));
        flipper.addView(View.inflate(getContext(), R.layout.dialog_back_car_text, null));
        flipper.setFlipInterval(3000);
        flipper.startFlipping();
    }

    private void startCountdown() {
        int totalTime = 60 * 1000;
        if (countDownTimer == null) {
            // Ticks every 500 ms, and each tick turns the remaining time into elapsed time.
            countDownTimer = new CountDownTimer(totalTime, 500) {
                @Override
                public void onFinish() {
                    progressBar.setProgress(totalTime);
                    // The final text is fixed at "99%" even though the bar is set to its full
                    // value.
                    progressText.setText("99%");
                    if (callback != null) {
                        callback.onDone();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: with 45000 ms remaining, elapsed is 15000, so the bar shows 15000
                    // of 60000 and the text shows 25%; the int cast rounds the percentage down.
                    long millis = totalTime - millisUntilFinished;
                    progressBar.setProgress((int) millis);
                    int prog = (int) ((millis / (totalTime * 1.0f)) * 100);
                    progressText.setText(prog + "%");
                }
            };
        }
        // Cancelling before start clears any pending ticks, so a reused timer restarts from the
        // full 60 seconds.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    public void setCallback(SimpleCallback callback) {
        this.callback = callback;
    }
}
