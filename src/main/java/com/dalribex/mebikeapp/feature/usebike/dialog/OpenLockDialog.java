/*
 * A plain Dialog plays a GIF animation during unlocking. It blocks both back-press and
 * outside-touch cancellation, and it dismisses itself in onStop.
 */
package com.dalribex.mebikeapp.feature.usebike.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.imageloader.ImageLoader;

public class OpenLockDialog extends Dialog {
    private ImageView gifImageView;

    public OpenLockDialog(@NonNull Context context) {
        // Uses the waitDialog style when no theme is given.
        this(context, R.style.waitDialog);
    }

    public OpenLockDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The content is built in the constructor, so the animation is already set up when show()
        // is called.
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_open_lock);
        gifImageView = findViewById(R.id.gifView);
        ImageLoader.loadGif(gifImageView, R.raw.kaisuo);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismiss();
    }
}
