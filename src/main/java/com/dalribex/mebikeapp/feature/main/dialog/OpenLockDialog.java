/*
 * A dialog that cannot be cancelled by the user, plays an animated image, and closes itself three
 * seconds after show(), or sooner when it stops.
 */
package com.dalribex.mebikeapp.feature.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.dalribex.mebike.R;
import com.dalribex.mebikeapp.imageloader.ImageLoader;

public class OpenLockDialog extends Dialog {
    private ImageView gifView;
    /**
     * Bound to the looper of the thread that creates the dialog. Message 0 is the auto-close
     * signal.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                dismiss();
            }
        }
    };

    public OpenLockDialog(@NonNull Context context) {
        this(context, R.style.waitDialog);
    }

    public OpenLockDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_open_lock);
        gifView = (ImageView) findViewById(R.id.gifView);
        ImageLoader.loadGif(gifView, R.raw.ring_whistle);

        setCanceledOnTouchOutside(false);
        // Back and outside taps are ignored, so only the timer or onStop close the dialog.
        setCancelable(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the dialog when it stops, so it does not stay open after being hidden.
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Each call to show queues another close message after 3000ms.
        handler.sendEmptyMessageDelayed(0, 3000);
    }
}
